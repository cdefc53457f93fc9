/*
 * Confirm dialog whose confirm button, debounced by 1000 ms, runs openLockCallback and then
 * dismisses. The dismissal then runs onCancelCallback, so a confirm fires both callbacks in that
 * order. One phrase of the content text is highlighted in a fixed color.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.content.DialogInterface
import com.dalribex.mebikeapp.databinding.DialogWelleLorOutsideBinding
import com.velnono.common.project.ui.dialog.BaseVBMDialog
import com.velnono.common.project.viewmodel.BaseDialogViewModel
import com.mmuu.travel.client.R
import app.util2.AppUtils
import com.velnono.base.R as BaseR

class WelleLorOutsideDialog : BaseVBMDialog<BaseDialogViewModel, DialogWelleLorOutsideBinding>() {

    /**
     * Defaults to an empty lambda rather than null, so confirm works with nothing set;
     * onConfirmCallback reads and writes this same property.
     */
    var openLockCallback: (() -> Unit)? = { }

    /** The confirm action under the name the riding screen sets. */
    var onConfirmCallback: (() -> Unit)? by this::openLockCallback

    /** Runs once the dialog is closed, by its confirm or by the host. */
    var onCancelCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancelCallback?.invoke()
    }

    override val layoutId: Int
        get() = R.layout.dialog_operation_area_outside

    override fun isCancelable(): Boolean = false

    override fun initViews() {
        val btnConfirm = binding.btnConfirm
        btnConfirm.setOnClickListener {
            // 防止重复点击
            val lastClickTime: Long = btnConfirm.getTag(BaseR.id.view_click_tag) as? Long ?: 0
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 1000) {
                openLockCallback?.invoke()

                dismiss()

                btnConfirm.setTag(BaseR.id.view_click_tag, currentTime)
            }
        }
        // The highlighted phrase is the end of the full sentence, so the color applies to its last
        // part.
        AppUtils.highlightText(binding.tvContent, "运营区域外还车将收取调度费", R.color.color_E73238, "收取调度费")
    }
}
