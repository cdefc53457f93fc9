/*
 * Delegates the start-up jump to ActivityNavigator and runs a simple vertical slide that starts
 * immediately and is returned to the caller.
 */
package com.dalribex.mebikeapp.util

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.navigation.ActivityNavigator

/**
 * Start-up jumps and the slide used by the bike card.
 */
object ActivityLauncher {

    @JvmStatic
    fun launchMainActivity(context: Context?) = ActivityNavigator.navigateToMain(context)

    /** Slides [view] vertically from [from] to [to] over [duration] ms; the animator is returned started. */
    @JvmStatic
    fun translateY(view: View, duration: Long, from: Float, to: Float): ObjectAnimator {
        // Animates the view's translationY property, in pixels relative to its laid-out position;
        // for example, from 0f to 200f moves it 200 px down.
        val animator = ObjectAnimator.ofFloat(view, "translationY", from, to)
        animator.duration = duration
        animator.start()
        return animator
    }
}
