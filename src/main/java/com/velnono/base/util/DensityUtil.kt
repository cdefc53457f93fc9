/*
 * Converts dp values to whole pixels by scaling with the display density and rounding. It also
 * reads screen width, status-bar height and view height. All the dp overloads, including the
 * top-level functions, lead into the one context-taking dp2px.
 */
package com.velnono.base.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.velnono.base.BaseApplication

/**
 * dp/px conversions and screen measures. The overloads without a context use the application's
 * resources.
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dpValue: Float): Int = dp2px(BaseApplication.context, dpValue)

    /** A null [context] uses the application's resources. */
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        val scale = (context ?: BaseApplication.context).resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int = dp2px(dpValue)

    @JvmStatic
    fun dpToPx(context: Context?, dpValue: Float): Int = dp2px(context, dpValue)

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int = dp2px(context, dpValue)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // The height comes from the platform's own dimen resource, looked up by name; an id of 0
        // means it was not found, and then 0 is returned.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Height of a view, measuring it first when it has not been laid out yet. */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        // A laid-out view's height is returned as it is. Otherwise an unconstrained measure in
        // both directions gives the height the view asks for with no width limit, which can differ
        // from its height once placed.
        if (view.height > 0) return view.height
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredHeight
    }
}

/** dp to px with the density of the system resources. */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Extension form of the context overload, for Kotlin callers.
 */
fun Context.dp2px(dpValue: Float): Int = DensityUtil.dp2px(this, dpValue)

/**
 * The JVM name keeps this function from clashing with the extension above, which compiles to the
 * same static Java signature.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dpValue: Float): Int = DensityUtil.dp2px(context, dpValue)
