/*
 * Shows a rounded tips dialog with an optional icon, title and content, and either one confirm
 * button or a cancel/confirm pair, all configured by a TipsDialogBuilder. The builder's fields are
 * read once at construction for the width and the cancelable flag, and again in setupViews, where
 * they fill the bound views. Clicks go through onClick, which dismisses first and then notifies
 * the builder's listener before the dialog's own listener. A cancel that does not come from a
 * button goes through onCancel instead. TipsDialogBuilder.show creates the dialog on its first
 * call and reuses it on later calls.
 */
package com.velnono.common.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import listener.DialogActionListener
import com.velnono.base.util.DensityUtil
import com.velnono.common.CommonApplication
import com.velnono.common.R
import com.velnono.common.databinding.DialogDoubleRoundButtonBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import compat.ColorCompat

class DoubleButtonTipsDialog(private val builder: TipsDialogBuilder? = null) : BaseViewBindingDialog<DialogDoubleRoundButtonBinding>(),
    View.OnClickListener {

    /**
     * Dialog width in pixels is the screen width minus 50dp, so a 1080px-wide screen at density 3
     * gives 1080 - 150 = 930.
     */
    private val screenWidthPx: Int

    private val isCancelable: Boolean

    var listener: DialogActionListener? = null

    init {
        screenWidthPx = CommonApplication.comApplication.resources.displayMetrics.run {
            widthPixels - DensityUtil.dp2px(CommonApplication.comApplication, 50f)
        }
        // Without a builder an outside touch closes the dialog. The flag is fixed at construction,
        // so changing builder.cancelable after the dialog exists has no effect.
        this.isCancelable = this.builder?.cancelable ?: true
    }

    override fun getDialogWidth() = screenWidthPx

    override fun isTouchOutsideCancelable() = isCancelable

    override fun setupViews() {
        // When builder is null, every view keeps its layout defaults and only the click listeners
        // below are attached.
        builder?.apply {
            if (buttonType == TipsDialogBuilder.TWO_BUTTON) {
                binding.cancelButton.visibility = View.VISIBLE
                binding.confirmButton.visibility = View.VISIBLE
                binding.oneButtonConfirm.visibility = View.GONE
            } else {
                binding.cancelButton.visibility = View.GONE
                binding.confirmButton.visibility = View.GONE
                binding.oneButtonConfirm.visibility = View.VISIBLE
            }
            // Null or empty texts leave the layout's button labels in place. confirmText is
            // written to both the pair's confirm button and the single button.
            if (!TextUtils.isEmpty(cancelText)) {
                binding.cancelButton.text = cancelText!!
            }

            if (!TextUtils.isEmpty(confirmText)) {
                binding.confirmButton.text = confirmText!!
                binding.oneButtonConfirm.text = confirmText!!
            }
            //title
            if (TextUtils.isEmpty(title)) {
                binding.titleTextView.visibility = View.GONE
            } else {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = title!!
            }
            //icon
            if (iconRes == 0) {
                binding.tipIconImageView.visibility = View.GONE
            } else {
                binding.tipIconImageView.visibility = View.VISIBLE
                binding.tipIconImageView.setImageResource(iconRes)
            }
            //content
            if (content != null) {
                // A null content keeps both the layout text and its gravity, while an empty string
                // is still applied along with contentGravity.
                binding.contentTextView.text = content!!
                binding.contentTextView.gravity = contentGravity
            }
            if (cancelBackgroundRes != 0){
                binding.cancelButton.setBackgroundResource(cancelBackgroundRes)
            }

            // Both color fields default to non-zero resources, so these colors are applied unless
            // the caller sets them to 0. Neither color nor the cancel background reaches the
            // single confirm button.
            if (cancelTextColorRes != 0){
                binding.cancelButton.setTextColor(ColorCompat.getColor(requireContext(), cancelTextColorRes))
            }

            if (confirmTextColorRes != 0){
                binding.confirmButton.setTextColor(ColorCompat.getColor(requireContext(), confirmTextColorRes))
            }

        }
        binding.oneButtonConfirm.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    /**
     * Every handled click dismisses before any listener runs, and the builder's listener is always
     * called before the dialog's own listener.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.confirmButton -> {
                dismiss()
                builder?.listener?.onConfirm()
                listener?.onConfirm()
            }
            // The single button shares the cancel path, so it reports onCancel and onDismiss
            // rather than onConfirm. The builder's listener gets onCancel then onDismiss, while
            // the dialog's listener gets them in reverse order.
            binding.oneButtonConfirm, binding.cancelButton -> {
                dismiss()
                builder?.listener?.onCancel()
                builder?.listener?.onDismiss()
                listener?.onDismiss()
                listener?.onCancel()
            }
            else -> {}
        }
    }

    /**
     * Called when the dialog is cancelled rather than closed by a button. Only onDismiss is
     * reported here, with the dialog's own listener called first.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismiss()
        builder?.listener?.onDismiss()
    }

    override val binding: DialogDoubleRoundButtonBinding
        get() = viewBindingHolder as DialogDoubleRoundButtonBinding

    class TipsDialogBuilder(val fragmentManager: FragmentManager?) {
        //图标资源id
        @JvmField var iconRes: Int = 0
        @JvmField var title: String? = null
        @JvmField var content: String? = null
        @JvmField var contentGravity: Int = Gravity.CENTER
        @JvmField var cancelText: String? = null
        @JvmField var confirmText: String? = null
        @JvmField var listener: DialogActionListener? = null

        @JvmField var cancelTextColorRes: Int = R.color.main_color
        @JvmField var confirmTextColorRes:Int=R.color.white_color
        @JvmField var cancelBackgroundRes: Int = 0

        //一个按钮默认是确定按钮，两个按钮默认是取消和确定按钮
        @JvmField var buttonType = ONE_BUTTON

        @JvmField var cancelable: Boolean = true

        /**
         * Holds the dialog made by show, so repeated show calls reuse one instance and keep the
         * width and cancelable flag read when it was created.
         */
        @JvmField var dialog: DoubleButtonTipsDialog? = null

        /**
         * 创建dialog
         */
        fun createDialog() {
            dialog = DoubleButtonTipsDialog(this)
        }

        /**
         * With a null fragmentManager nothing is shown, but the created dialog is still returned.
         */
        fun show(): DoubleButtonTipsDialog? {
            if (dialog == null) {
                createDialog()
            }
            fragmentManager?.apply {
                dialog?.show(this, "doubleButtonTipsDialog")
            }
            return dialog
        }

        companion object {
            const val ONE_BUTTON = 1
            const val TWO_BUTTON = 2
        }
    }

}
