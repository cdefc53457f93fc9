/*
 * Shows a confirm/cancel dialog whose three texts travel through the arguments bundle: show packs
 * them, and setupViews reads them back and applies only the non-null ones over the layout's own
 * text. Each button click dismisses the dialog and then runs the matching callback, which the
 * caller sets on the instance that show returns.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.databinding.DialogDoubleButtonTwoBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog

class DoubleButtonDialogTwo : BaseViewBindingDialog<DialogDoubleButtonTwoBinding>() {
    /**
     * Held only on this instance, not in the bundle, so an instance the fragment manager recreates
     * starts with both callbacks null and a click then only dismisses.
     */
    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    
    override fun setupViews() {
        // 获取传递的数据
        val contentString = arguments?.getString("contentString")
        val confirmString = arguments?.getString("confirmString")
        val cancelString = arguments?.getString("cancelString")
        
        // 设置文本内容
        contentString?.let { binding.contentTextView.text = it }
        confirmString?.let { binding.confirmButton.text = it }
        cancelString?.let { binding.cancelButton.text = it }
        
        // 设置点击事件
        setupClick(1, binding.confirmButton)
        setupClick(1, binding.cancelButton)
    }
    
    /**
     * Matches the clicked view against the two buttons and ignores any other view; dismiss is
     * called before the callback runs.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.confirmButton -> {
                // 确认按钮
                dismiss()
                confirmAction?.invoke()
            }
            binding.cancelButton -> {
                // 取消按钮
                dismiss()
                cancelAction?.invoke()
            }
        }
    }
    
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            contentString: String?,
            confirmString: String?,
            cancelString: String?
        ): DoubleButtonDialogTwo {
            val dialog = DoubleButtonDialogTwo()
            val args = Bundle().apply {
                putString("contentString", contentString)
                putString("confirmString", confirmString)
                putString("cancelString", cancelString)
            }
            dialog.arguments = args
            dialog.show(fragmentManager, "DoubleButtonDialogTwo")
            return dialog
        }
    }
}
