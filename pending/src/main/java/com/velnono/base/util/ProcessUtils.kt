package com.velnono.base.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {

    /** Name of the current process, or null when it cannot be read. */
    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return try {
            java.io.File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether the code runs in the application's main process. */
    @JvmStatic
    fun checkProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: getProcessName()
        return name == null || name == context.packageName
    }
}
