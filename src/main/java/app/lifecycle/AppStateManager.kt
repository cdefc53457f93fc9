/*
 * Process-wide singleton: getInstance always returns the one instance built with the companion,
 * which holds the Application, the current activity and one permission-result listener.
 * onRequestPermissionsResult forwards to that listener, so a result is dropped while none is set.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

/**
 * The application and its current activity (kept by [AppLifecycleListener]); the base activities
 * hand their permission results here.
 */
class AppStateManager private constructor() {

    /**
     * Must be assigned before it is read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    /** The activity that was resumed last, while it lives. */
    var currentActivity: WeakReference<Activity>? = null

    /** Told of every permission result the activities receive. */
    var permissionResultListener: ((requestCode: Int, permissions: Array<String>, grantResults: IntArray) -> Unit)? = null

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionResultListener?.invoke(requestCode, permissions, grantResults)
    }

    companion object {
        @JvmField
        var initialized = false

        private val INSTANCE = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = INSTANCE
    }
}
