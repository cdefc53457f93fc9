/*
 * Builds the property animators for the map screens: a turning refresh icon, a pin bounce, a pin
 * pulse and vertical slides. The create methods only configure and return an animator, which the
 * caller starts and cancels. translateView starts its animator before returning. The other-named
 * methods are aliases that forward unchanged, the Int ones widening the duration with toLong().
 */
package app.navigation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/** The map screens' refresh-button and card animations. */
object AnimatorUtils {

    /** One full turn in 800 ms, repeated until cancelled (the refresh icon while loading). */
    @JvmStatic
    fun createRotateAnimator(view: View?): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = 800
            // The animation runs until cancel() or end() is called on the returned animator, so
            // the caller owns stopping it.
            repeatCount = ValueAnimator.INFINITE
            // Linear timing keeps the speed constant, so the step from 360 back to 0 at each
            // repeat shows no pause.
            interpolator = LinearInterpolator()
        }

    @JvmStatic
    fun createAnimator(view: View?): ObjectAnimator = createRotateAnimator(view)

    /** The centre pin jumps up and back while its shadow line shrinks and grows. */
    @JvmStatic
    fun createRefreshSet(pin: View?, line: View?): AnimatorSet = AnimatorSet().apply {
        // The three values are spread evenly over the duration. At 250 ms the pin is 30 px up and
        // the line is at half width, and both are back at 500 ms.
        playTogether(
            ObjectAnimator.ofFloat(pin, View.TRANSLATION_Y, 0f, -30f, 0f),
            ObjectAnimator.ofFloat(line, View.SCALE_X, 1f, 0.5f, 1f)
        )
        duration = 500
    }

    @JvmStatic
    fun createRefreshAnimator(pin: View?, line: View?): AnimatorSet = createRefreshSet(pin, line)

    /** The centre pin swells and settles. */
    @JvmStatic
    fun createScaleSet(view: View?): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f)
        )
        duration = 300
    }

    @JvmStatic
    fun createCenterAnimator(view: View?): AnimatorSet = createScaleSet(view)

    /** Slides [view] vertically from [from] to [to] px in [duration] ms and starts at once. */
    @JvmStatic
    fun translateView(view: View?, duration: Long, from: Float, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).apply {
            // The this. prefix is needed because the duration parameter shadows the animator
            // property inside apply.
            this.duration = duration
            start()
        }

    @JvmStatic
    fun translateView(view: View?, duration: Int, from: Float, to: Float): ObjectAnimator =
        translateView(view, duration.toLong(), from, to)

    @JvmStatic
    fun translationY(view: View?, duration: Int, from: Float, to: Float): ObjectAnimator =
        translateView(view, duration.toLong(), from, to)

    @JvmStatic
    fun animateTranslateY(view: View?, duration: Int, from: Float, to: Float): ObjectAnimator =
        translateView(view, duration.toLong(), from, to)
}
