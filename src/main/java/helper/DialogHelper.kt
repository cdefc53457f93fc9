/*
 * Applies cancelability, gravity and full width to a dialog.
 */
package helper

import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Window set-up of the app's dialog fragments. */
object DialogHelper {

    /** Full-width window at [gravity]; the dialog is [dialog], or the fragment's own when null. */
    @JvmStatic
    fun configure(dialog: Dialog?, fragment: DialogFragment, cancelable: Boolean, gravity: Int) {
        val target = dialog ?: fragment.dialog ?: return
        target.setCancelable(cancelable)
        target.setCanceledOnTouchOutside(cancelable)
        // With no window yet, the cancel settings are kept but gravity and size are skipped. Call
        // it after the dialog is created, for example in onStart.
        val window = target.window ?: return
        window.setGravity(gravity)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
