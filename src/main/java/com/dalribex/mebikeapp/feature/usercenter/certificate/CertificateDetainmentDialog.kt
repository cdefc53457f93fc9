/*
 * Shows the coupon amount and coupon name from the "rewardInfo" argument that
 * CertificateActivity.handleExit passes in. The confirm button just closes the dialog. The dialog
 * has a fixed size of 303×325 dp and cannot be closed by touching outside it.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.response.CertificateAwardResponse
import com.dalribex.mebikeapp.databinding.DialogCertificateDetainmentBinding
import com.velnono.base.R
import com.velnono.base.util.DensityUtil
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog

class CertificateDetainmentDialog : BaseViewBindingDialog<DialogCertificateDetainmentBinding>() {

     override fun setupViews() {
        arguments?.getSerializable("rewardInfo")?.let { reward ->
            (reward as? CertificateAwardResponse.CertificateRewardInfo)?.let { info ->
                binding.tvAmount.text = info.couponAmount
                binding.tvCardName.text = info.couponName
            }
        }

        val btnConfirm = binding.btnConfirm
        // ignore repeated clicks within one second
        btnConfirm.setOnClickListener {
            // The tag stores the last accepted click time. When it is missing or not a Long it
            // reads as 0, so the first click always gets through.
            val lastClickTime = btnConfirm.getTag(R.id.view_click_tag) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000L) {
                dismiss()
                btnConfirm.setTag(R.id.view_click_tag, currentTimeMillis)
            }
        }
    }

     override fun getDialogWidth(): Int = DensityUtil.dp2px(App.appContext, 303f)
     override fun getWindowHeight(): Int = DensityUtil.dp2px(App.appContext, 325f)
     override fun isTouchOutsideCancelable(): Boolean = false
}
