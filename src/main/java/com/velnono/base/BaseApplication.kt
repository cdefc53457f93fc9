/*
 * instance is set only in onCreate, so context throws until that has run, including in subclass
 * code placed before super.onCreate. The activity tracker is registered in the same step.
 */
package com.velnono.base

import android.app.Application
import android.content.Context
import com.velnono.base.util.AppManager

/**
 * Application base of the library modules: keeps the application instance reachable from code
 * that has no context, and registers the activity stack tracker.
 */
open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication

        @JvmStatic
        val context: Context
            get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(AppManager.instance)
    }
}
