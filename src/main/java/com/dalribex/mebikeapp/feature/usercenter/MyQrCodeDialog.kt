/*
 * Shows a dialog that renders a QR code from the qrCode argument string and has a close button
 * that dismisses the dialog. The close listener ignores taps within one second of the last
 * accepted one, keeping the time in the button's tag.
 */
package com.dalribex.mebikeapp.feature.usercenter

import android.view.View
import android.widget.ImageView
import com.dalribex.mebikeapp.databinding.DialogMyQrCodeBinding
import com.velnono.base.R
import com.velnono.common.project.extend.loadQRCode
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog

/**
 * 我的二维码弹框
 */
class MyQrCodeDialog : BaseViewBindingDialog<DialogMyQrCodeBinding>() {

    override fun setupViews() {
        // The non-null assertion throws if setupViews runs before the binding exists.
        val ivClose = binding!!.ivClose
        ivClose.setOnClickListener(CloseClickListener(ivClose, this))
        
        val qrCodeUrl = arguments?.getString("qrCode")
        // A missing or empty argument leaves the image view as it was laid out.
        if (!qrCodeUrl.isNullOrEmpty()) {
            binding!!.ivQrCode.loadQRCode(qrCodeUrl)
        }
    }

    /**
     * 关闭按钮点击监听器
     */
    class CloseClickListener(
        val view: ImageView,
        val dialog: MyQrCodeDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val tagId = R.id.view_click_tag
            val lastClickTime = view.getTag(tagId) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()

            // The time is stored only when the dismiss goes through, so taps that are ignored
            // don't extend the wait.
            if (currentTimeMillis - lastClickTime > 1000) { // 防抖1秒
                dialog.dismiss()
                view.setTag(tagId, currentTimeMillis)
            }
        }
    }
}
