/*
 * Shows a tips dialog with an optional icon and title, content text, and either a cancel/confirm
 * pair or a single confirm button. The companion functions pack every setting into the arguments
 * bundle, and setupViews reads them back into the fields before building the UI. Any field values
 * set directly are overwritten whenever arguments exist. Clicks and cancels are reported through
 * listener, which is never stored in the bundle.
 */
package com.dalribex.mebikeapp.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.navigation.DensityUtils
import app.navigation.ResourceUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogDoubleRoundButtonBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import screen.ScreenUtils
import android.os.Bundle

class LeftRightButtonTipsDialog : BaseViewBindingDialog<DialogDoubleRoundButtonBinding>(),
    View.OnClickListener {

    var tipsIcon: Int = 0
    var content: String? = null
    var title: String? = null
    var cancelValue: String? = null
    var confirmValue: String? = null
    var buttonCount = 2
    /**
     * Not kept in the bundle; assign it on the instance a companion function returns, before the
     * user can click.
     */
    var listener: DialogActionListener? = null
    /**
     * Set only from the "cancelable" argument: true via show, false via showNotCancelable.
     */
    private var cancelable = true
    /**
     * The companion functions never put this key, so getBoolean's false default applies to dialogs
     * they create.
     */
    var needContentLeft = false

    override fun setupViews() {
        // 获取传递的参数
        arguments?.let { args ->
            tipsIcon = args.getInt("tipsIcon")
            title = args.getString("title")
            cancelValue = args.getString("cancelValue")
            confirmValue = args.getString("confirmValue")
            content = args.getString("content")
            // Falls back to 2 when the key is absent. Any value other than 2 (1, 0, 3) selects the
            // single-button layout.
            buttonCount = args.getInt("buttonCount", 2)
            // Defaults to false if the key is missing.
            cancelable = args.getBoolean("cancelable")
            needContentLeft = args.getBoolean("needContentLeft")
        }

        // 设置UI
        if (tipsIcon == 0) {
            binding.tipIconImageView.visibility = View.GONE
        } else {
            binding.tipIconImageView.visibility = View.VISIBLE
            binding.tipIconImageView.setImageResource(tipsIcon)
        }

        // Exactly one layout is visible: the cancel/confirm pair or oneButtonConfirm.
        if (buttonCount == 2) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.VISIBLE
            binding.oneButtonConfirm.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
            binding.oneButtonConfirm.visibility = View.VISIBLE
        }

        // Null or empty keeps the layout's text; showWithDefaults passes "" by default, so the
        // layout text stays.
        if (!TextUtils.isEmpty(cancelValue)) {
            binding.cancelButton.text = cancelValue
        }
        if (!TextUtils.isEmpty(confirmValue)) {
            // Set on both confirm buttons because either one may be the visible one.
            binding.confirmButton.text = confirmValue
            binding.oneButtonConfirm.text = confirmValue
        }
        // Null or empty hides the title: showWithDefaults passes null and showNotCancelable passes
        // "", so neither shows one.
        if (TextUtils.isEmpty(title)) {
            binding.titleTextView.visibility = View.GONE
        } else {
            binding.titleTextView.visibility = View.VISIBLE
            binding.titleTextView.text = title
        }

        content?.let {
            binding.contentTextView.text = it
            // The left gravity and secondary color are applied only when content is non-null.
            if (needContentLeft) {
                binding.contentTextView.gravity = Gravity.LEFT
                binding.contentTextView.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
            }
        }

        // 设置点击监听器
        binding.oneButtonConfirm.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun getDialogWidth(): Int {
        // Width is the first element of getScreenSize() minus 50dp in pixels; for example, 1080
        // with 50dp converting to 150px gives 930.
        return ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(App.appContext, 50f)
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    /**
     * Runs on a back press or outside tap, reporting only onCancel and not onButtonDismiss. A
     * dismiss() from onClick does not trigger it, so a button's onCancel is not sent twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onClick(view: View?) {
        when (view) {
            // In the single-button layout the lone button reports onCancel and onButtonDismiss,
            // the same as the cancel button, not onConfirm.
            binding.oneButtonConfirm, binding.cancelButton -> {
                dismiss()
                listener?.onCancel()
                listener?.onButtonDismiss()
            }
            binding.confirmButton -> {
                dismiss()
                listener?.onConfirm()
            }
        }
    }

    companion object {

        /**
         * 创建实例
         * @param content     弹窗内容
         * @param buttonCount 按钮数量：1=单按钮，2=双按钮
         * @param tipsIcon    图标资源ID（可选，默认0）
         * @param cancelValue 取消按钮文本（可选）
         * @param confirmValue 确认按钮文本（可选）
         * @return DialogFragment实例
         */
        fun showWithDefaults(
            fragmentManager: FragmentManager,
            content: String?,
            buttonCount: Int = 1,
            tipsIcon: Int = 0,
            cancelValue: String? = "",
            confirmValue: String? = ""
        ): LeftRightButtonTipsDialog {
            return show(
                fragmentManager = fragmentManager,
                title = null,
                content = content,
                buttonCount = buttonCount,
                tipsIcon = tipsIcon,
                cancelValue = cancelValue,
                confirmValue = confirmValue
            )
        }

        /**
         * 创建实例
         * @param title       标题文本
         * @param content     弹窗内容
         * @param buttonCount 按钮数量：1=单按钮，2=双按钮
         * @param tipsIcon    图标资源ID
         * @param cancelValue 取消按钮文本
         * @param confirmValue 确认按钮文本
         * @return DialogFragment实例
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            content: String?,
            buttonCount: Int,
            tipsIcon: Int,
            cancelValue: String?,
            confirmValue: String?
        ): LeftRightButtonTipsDialog {
            // The returned instance's views are not built yet, because the show transaction
            // commits asynchronously; setupViews runs later and reads the bundle.
            val dialog = LeftRightButtonTipsDialog()

            // 存储参数到Arguments
            val args = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("confirmValue", confirmValue)
                putString("cancelValue", cancelValue)
                putInt("buttonCount", buttonCount)
                putInt("tipsIcon", tipsIcon)
                putBoolean("cancelable", true)
            }
            dialog.arguments = args

            // 显示弹窗
            dialog.show(fragmentManager, "LeftRightButtonTipsDialog")
            return dialog
        }

        /**
         * 创建实例
         * @param content     弹窗内容
         * @param buttonCount 按钮数量：1=单按钮，2=双按钮
         * @param tipsIcon    图标资源ID
         * @param cancelValue 取消按钮文本
         * @param confirmValue 确认按钮文本
         * @return DialogFragment实例
         */
        fun showNotCancelable(
            fragmentManager: FragmentManager,
            content: String?,
            buttonCount: Int,
            tipsIcon: Int,
            cancelValue: String?,
            confirmValue: String?
        ): LeftRightButtonTipsDialog {
            val dialog = LeftRightButtonTipsDialog()

            // 存储参数到Arguments
            val args = Bundle().apply {
                // The empty title hides the title view, so this variant never shows a title.
                putString("title", "")
                putString("content", content)
                putString("confirmValue", confirmValue)
                putString("cancelValue", cancelValue)
                putInt("buttonCount", buttonCount)
                putInt("tipsIcon", tipsIcon)
                // With this false, onCancel can still fire only if the base class lets the dialog
                // be cancelled some other way.
                putBoolean("cancelable", false)
            }
            dialog.arguments = args

            // 显示弹窗
            dialog.show(fragmentManager, "LeftRightButtonTipsDialog")
            return dialog
        }
    }
}
