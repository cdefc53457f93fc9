/*
 * Singleton register of open activities, each held with a name, normally its simple class name. As
 * activity lifecycle callbacks it adds each created activity once and drops it when destroyed; the
 * finish methods remove their targets from the list before calling finish, so a later destroy
 * callback finds nothing left to remove. Names may repeat, but each activity instance appears
 * once.
 */
package com.velnono.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process

/**
 * Keeps the stack of open activities by simple class name, so pages can be found, finished or
 * returned to from anywhere.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activityStack = mutableListOf<Pair<String, Activity>>()

    companion object {
        @JvmStatic
        val instance: AppManager by lazy { AppManager() }
    }

    fun addActivity(activity: Activity, name: String) {
        // Drops an earlier entry for the same instance, so re-adding it under another name moves
        // it to the end.
        activityStack.removeAll { it.second === activity }
        activityStack.add(name to activity)
    }

    fun removeActivity(name: String) {
        activityStack.removeAll { it.first == name }
    }

    /** Whether an activity of this simple class name is open. */
    fun containsActivity(name: String): Boolean = activityStack.any { it.first == name && !it.second.isFinishing }

    fun finishActivity(vararg names: String) {
        // Every entry with a listed name is finished, not only the newest.
        val targets = activityStack.filter { it.first in names }
        activityStack.removeAll(targets)
        targets.forEach { it.second.finish() }
    }

    /** Finishes every activity opened after the newest one of this name, leaving it on top. */
    fun backToActivity(name: String) {
        // Example: with A, B, A, C, D, index 2 is found and C and D are finished, leaving A on
        // top.
        val index = activityStack.indexOfLast { it.first == name }
        if (index < 0) return
        val above = activityStack.subList(index + 1, activityStack.size).toList()
        activityStack.removeAll(above)
        above.forEach { it.second.finish() }
    }

    fun finishAllActivity() {
        val all = activityStack.toList()
        activityStack.clear()
        all.forEach { it.second.finish() }
    }

    fun onDestroy() {
        finishAllActivity()
    }

    fun exit() {
        finishAllActivity()
        // Kills the process right after requesting the finishes, without waiting for them to
        // complete.
        Process.killProcess(Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activityStack.none { it.second === activity }) {
            addActivity(activity, activity.javaClass.simpleName)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.removeAll { it.second === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
