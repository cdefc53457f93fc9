/*
 * Thin front for TipsDialog. show picks the type from cancelText, passes cancelText as the left
 * text and confirmText as the right text, always makes the dialog cancelable, and attaches the
 * callback to the dialog it returns. showAlertDialog is the same call under another name.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.callback.DialogCallback

/**
 * Tips dialog with the button texts given by the caller. An empty [cancelText] leaves only the
 * confirm button.
 */
object CommonDialog {

    @JvmStatic
    fun show(
        context: Context?, manager: FragmentManager, title: String?, content: String?,
        confirmText: String?, cancelText: String?, iconRes: Int, callback: DialogCallback?
    ): TipsDialog {
        val type = if (cancelText.isNullOrEmpty()) 1 else 2
        val dialog = TipsDialog.show(manager, title, content, type, iconRes, cancelText, confirmText, true)
        // The callback is set after show has run. This still works because TipsDialog's buttons
        // read the field only when tapped.
        dialog.setCallback(callback)
        return dialog
    }

    @JvmStatic
    fun showAlertDialog(
        context: Context?, manager: FragmentManager, title: String?, content: String?,
        confirmText: String?, cancelText: String?, iconRes: Int, callback: DialogCallback?
    ): TipsDialog = show(context, manager, title, content, confirmText, cancelText, iconRes, callback)
}
