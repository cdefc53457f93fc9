/*
 * Both methods make the same call, StatusBarUtils.setTransparent with false, so they are
 * interchangeable; what the flag selects is decided inside StatusBarUtils.
 */
package com.dalribex.mebikeapp.util

import android.app.Activity
import app.navigation.StatusBarUtils

/**
 * Lets a page draw under a transparent status bar with dark status icons.
 */
object StatusBarUtil {

    @JvmStatic
    fun setTransparent(activity: Activity) = StatusBarUtils.setTransparent(activity, false)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = StatusBarUtils.setTransparent(activity, false)
}
