/*
 * Shows a centred tips dialog sized to the screen width minus 50dp, with a wrapped height. Builder
 * only holds values and listeners; setupViews reads them into the binding once the views exist.
 * Whether a cancel text is set decides between the two-button row and the single confirm button.
 * Both confirm buttons share one click listener.
 */
package com.velnono.common.project.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.velnono.base.util.DensityUtil
import com.velnono.common.databinding.DialogDoubleRoundButtonBinding

/**
 * Centred tips dialog made by [Builder]: title, content and one confirm button, plus a cancel
 * button when a cancel text is given. Each button dismisses the dialog and then runs its
 * listener. One the framework re-creates (rotation, restored process) has no builder, so its
 * texts and listeners are gone: it closes itself.
 */
class CommonCenterTipsDialog(private val builder: Builder? = null) : BaseViewBindingDialog<DialogDoubleRoundButtonBinding>() {

    override fun getDialogWidth(): Int =
        requireContext().resources.displayMetrics.widthPixels - DensityUtil.dp2px(requireContext(), 50f)

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * With no builder the dialog stays cancelable, although setupViews closes it anyway.
     */
    override fun isDialogCancelable(): Boolean = builder?.cancelable ?: true

    override fun isTouchOutsideCancelable(): Boolean = builder?.cancelable ?: true

    override fun setupViews() {
        // dismiss() returns Unit, so this both closes the dialog and leaves setupViews.
        val builder = builder ?: return dismiss()
        binding.tipIconImageView.visibility = View.GONE
        // A null or empty title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(builder.title)) {
            binding.titleTextView.visibility = View.GONE
        } else {
            binding.titleTextView.visibility = View.VISIBLE
            binding.titleTextView.text = builder.title
        }
        binding.contentTextView.text = builder.content
        binding.contentTextView.gravity = builder.contentGravity
        // For example, a null or empty cancelText hides the cancel and confirm pair and shows only
        // oneButtonConfirm.
        val twoButtons = !TextUtils.isEmpty(builder.cancelText)
        binding.cancelButton.visibility = if (twoButtons) View.VISIBLE else View.GONE
        binding.confirmButton.visibility = if (twoButtons) View.VISIBLE else View.GONE
        binding.oneButtonConfirm.visibility = if (twoButtons) View.GONE else View.VISIBLE
        if (twoButtons) {
            binding.cancelButton.text = builder.cancelText
        }
        // An empty confirmText leaves whatever text the layout gives both confirm buttons.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            binding.confirmButton.text = builder.confirmText
            binding.oneButtonConfirm.text = builder.confirmText
        }
        // Dismisses before the listener runs, so a listener that opens another dialog does so
        // after this one is gone.
        val onConfirm = View.OnClickListener {
            dismiss()
            builder.confirmListener?.invoke()
        }
        binding.confirmButton.setOnClickListener(onConfirm)
        binding.oneButtonConfirm.setOnClickListener(onConfirm)
        // Attached even when the button is hidden, where it cannot be clicked.
        binding.cancelButton.setOnClickListener {
            dismiss()
            builder.cancelListener?.invoke()
        }
    }

    /**
     * title and cancelable have no setter here and are assigned directly.
     */
    class Builder(val context: Context) {
        var title: String? = null
        var content: String? = null
        var contentGravity: Int = Gravity.CENTER
        var confirmText: String? = null
        var confirmListener: (() -> Unit)? = null
        var cancelText: String? = null
        var cancelListener: (() -> Unit)? = null
        var cancelable: Boolean = true

        fun setMessage(message: String?) = apply { content = message }

        fun setGravity(gravity: Int) = apply { contentGravity = gravity }

        fun setPositiveButton(text: String?, listener: () -> Unit) = apply {
            confirmText = text
            confirmListener = listener
        }

        fun setCancelText(text: String?) = apply { cancelText = text }

        /**
         * Only the cancel button calls this listener; closing by back press or by touching outside
         * does not.
         */
        fun setCloseListener(listener: (() -> Unit)?) = apply { cancelListener = listener }

        fun build(): CommonCenterTipsDialog = CommonCenterTipsDialog(this)
    }
}
