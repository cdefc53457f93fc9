/*
 * Runs a start-up chore chosen by kind. Only kind 1 does anything: it removes a leftover
 * update.apk.
 */
package dispatch

import com.dalribex.mebikeapp.base.App
import java.io.File

/**
 * Start-up work of the main screen, run on a worker thread. Kind 1 deletes the installer that an
 * earlier in-app update (AppUpdateTask) left in the app's files directory.
 */
class DispatchRunnable(val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val context = App.appContext
                // Falls back to internal storage when no external files directory is available.
                // The file is deleted only if it is present.
                val directory = context.getExternalFilesDir(null) ?: context.filesDir
                val apk = File(directory, "update.apk")
                if (apk.exists()) {
                    apk.delete()
                }
            }
        }
    }
}
