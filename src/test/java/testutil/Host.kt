/*
 * Gives the app's package one signing certificate in Robolectric's package manager, so that code
 * reading the app's signatures finds one rather than none.
 */
package testutil

import android.content.pm.Signature
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a device gives the installed app and Robolectric's package manager leaves out: its signing certificate. */
fun signInstalledApp() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
        arrayOf(Signature("3082010a0282010100"))
}
