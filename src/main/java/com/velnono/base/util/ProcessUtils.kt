/*
 * Finds the current process name through three sources in turn and uses it to tell whether code
 * runs in the process named after the package.
 */
package com.velnono.base.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.velnono.base.BaseApplication

object ProcessUtils {

    /**
     * Name of the current process: the platform's value, else the running-process entry of this
     * pid, else /proc; null when none can be read.
     */
    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform returns the name without any context; an empty or null
            // result falls through to the next source.
            Application.getProcessName()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        try {
            val manager = BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the entry whose pid matches this process is used; a null list or no match falls
            // through to /proc.
            manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName?.let { return it }
        } catch (e: Exception) {
            // the application is not created yet
        }
        return try {
            // cmdline holds the name padded with NUL bytes; trimming NUL and control characters
            // leaves the bare name.
            java.io.File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether the code runs in the application's main process. */
    @JvmStatic
    fun checkProcess(context: Context): Boolean {
        val name = getProcessName()
        // A name that cannot be read counts as the main process, so this returns true then.
        return name == null || name == context.packageName
    }
}
