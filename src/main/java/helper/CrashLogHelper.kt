/*
 * enabled is a switch for callers to read. showCrashLog deletes the file only when OK is pressed,
 * so a dialog dismissed another way leaves the file for next time.
 */
package helper

import android.app.Activity
import android.app.AlertDialog
import java.io.File

/** Shows the crash log a previous run left (debug builds), then deletes it. */
object CrashLogHelper {

    @JvmField
    var enabled = false

    @JvmStatic
    fun showCrashLog(activity: Activity, logFile: File, text: String?) {
        AlertDialog.Builder(activity)
            .setTitle(logFile.name)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> logFile.delete() }
            .show()
    }
}
