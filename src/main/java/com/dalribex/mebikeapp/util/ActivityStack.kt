/*
 * Gives one shared instance, through getInstance, that closes screens through AppManager by simple
 * class name. Two activity classes with the same simple name in different packages are therefore
 * treated alike.
 */
package com.dalribex.mebikeapp.util

import android.app.Activity
import com.velnono.base.util.AppManager

/**
 * Closes open screens by class. The screens are the ones AppManager keeps, named by simple class
 * name.
 */
class ActivityStack private constructor() {

    fun finishActivity(activityClass: Class<out Activity>) {
        AppManager.instance.finishActivity(activityClass.simpleName)
    }

    /** Back to the last [activityClass] screen: every screen opened above it is closed. */
    fun finishAllExcept(activityClass: Class<out Activity>) {
        AppManager.instance.backToActivity(activityClass.simpleName)
    }

    companion object {
        private val stack = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = stack
    }
}
