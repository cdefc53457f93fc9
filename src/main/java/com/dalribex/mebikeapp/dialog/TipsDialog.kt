/*
 * DialogFragment that builds an AlertDialog from its argument bundle. newInstance writes the
 * title, content, type, icon, both button texts and the cancelable flag under fixed keys, and
 * onCreateDialog reads them back. Because everything lives in the arguments, the framework can
 * rebuild the dialog from the same bundle. The callback is a plain field rather than an argument,
 * and the button lambdas read it at tap time.
 */
package com.dalribex.mebikeapp.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.callback.DialogCallback

/**
 * Tips with an icon, an optional title and one or two buttons. type 1 shows only the right-hand
 * button, type 2 both. The buttons report to the DialogCallback set with setCallback.
 */
class TipsDialog : DialogFragment() {

    private var callback: DialogCallback? = null

    fun setCallback(callback: DialogCallback?) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no bundle was set, so every instance must come from
        // newInstance through one of the show functions.
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        val title = args.getString(KEY_TITLE)
        // A null or empty title skips setTitle, so no empty title area is shown.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.setMessage(args.getString(KEY_CONTENT))
        val icon = args.getInt(KEY_ICON)
        // getInt returns 0 for a missing key, and 0 names no resource, so both cases mean no icon.
        if (icon != 0) builder.setIcon(icon)
        // A null right text falls back to a fixed label. A confirm tap calls onConfirm and then
        // onSignClick.
        builder.setPositiveButton(args.getString(KEY_RIGHT_TEXT) ?: "确定") { _, _ ->
            callback?.onConfirm()
            callback?.onSignClick()
        }
        // Any type other than 2, including 1, gets no negative button.
        if (args.getInt(KEY_TYPE) == 2) {
            builder.setNegativeButton(args.getString(KEY_LEFT_TEXT) ?: "取消") { _, _ ->
                callback?.onCancel()
                callback?.onIncomeClick()
            }
        }
        // This defaults to true if the key is missing. The five-argument show always writes true.
        isCancelable = args.getBoolean(KEY_CANCELABLE, true)
        return builder.create()
    }

    /** A one-button dialog. */
    object Builder {
        /**
         * Shorthand for a type 1 dialog with the default button label.
         */
        @JvmStatic
        fun show(manager: FragmentManager, title: String?, content: String?, iconRes: Int): TipsDialog =
            TipsDialog.show(manager, title, content, 1, iconRes)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_TYPE = "type"
        private const val KEY_ICON = "icon"
        private const val KEY_LEFT_TEXT = "leftText"
        private const val KEY_RIGHT_TEXT = "rightText"
        private const val KEY_CANCELABLE = "cancelable"

        private fun newInstance(
            title: String?, content: String?, type: Int, iconRes: Int,
            leftText: String?, rightText: String?, cancelable: Boolean
        ): TipsDialog {
            val dialog = TipsDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
                putInt(KEY_TYPE, type)
                putInt(KEY_ICON, iconRes)
                putString(KEY_LEFT_TEXT, leftText)
                putString(KEY_RIGHT_TEXT, rightText)
                putBoolean(KEY_CANCELABLE, cancelable)
            }
            return dialog
        }

        @JvmStatic
        fun show(manager: FragmentManager, title: String?, content: String?, type: Int, iconRes: Int): TipsDialog {
            // This overload writes null button texts, so both buttons use their fixed labels.
            val dialog = newInstance(title, content, type, iconRes, null, null, true)
            // Every instance is added under the same "TipsDialog" tag.
            dialog.show(manager, "TipsDialog")
            return dialog
        }

        /** Both buttons with their own texts; [cancelable] false keeps the dialog until a button is tapped. */
        @JvmStatic
        fun show(
            manager: FragmentManager, title: String?, content: String?, type: Int, iconRes: Int,
            leftText: String?, rightText: String?, cancelable: Boolean
        ): TipsDialog {
            val dialog = newInstance(title, content, type, iconRes, leftText, rightText, cancelable)
            dialog.show(manager, "TipsDialog")
            return dialog
        }
    }
}
