/*
 * Shows the result screen after certificate data is submitted, choosing its content from the
 * intent's "status" extra. Status 1 switches the layout to a failure state: the reason appears
 * only when non-empty, the image and title change, the confirm button is hidden, and the intro
 * text gets a clickable span that opens resubmission and closes this screen. Any other status
 * keeps the layout's default content. Back presses go through goBack.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other

import android.os.Bundle
import androidx.core.view.isVisible
import com.dalribex.appointment.ui.order.MultiActionClickListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityOtherCertificateFinishBinding
import com.velnono.base.util.AppManager
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator
import app.navigation.ClickCallback
import app.util2.AppUtils

class OtherCertificateFinishActivity : BaseActivity() {

    /**
     * Bound in initData from the parentView root, so any access before initData throws.
     */
    lateinit var mBinding: ActivityOtherCertificateFinishBinding

    var status: Int = DEFAULT_STATUS
    var reason: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_other_certificate_finish

    override fun initData(savedInstanceState: Bundle?) {
        mBinding = ActivityOtherCertificateFinishBinding.bind(findViewById(R.id.parentView))

        // A missing intent or extra falls back to DEFAULT_STATUS (0), which leaves the default
        // layout untouched.
        status = intent?.getIntExtra("status", DEFAULT_STATUS) ?: DEFAULT_STATUS
        reason = intent?.getStringExtra("reason")
        if (status == 1) {
            // Both null and "" hide the reason view rather than showing an empty line.
            if (reason.isNullOrEmpty()) {
                mBinding.statusReasonTextView.isVisible = false
            } else {
                mBinding.statusReasonTextView.isVisible = true
                mBinding.statusReasonTextView.text = reason
            }
            mBinding.statusImageView.setImageResource(R.mipmap.other_certificate_review_failed)
            mBinding.statusTitleTextView.hint = ""
            mBinding.statusTitleTextView.text = "审核失败"
            // In the failure state the only action left is the clickable span set below.
            mBinding.confirmButton.isVisible = false
            mBinding.statusIntroduceTextView.apply {
                AppUtils.setClickableText(this, "您的资料审核失败，详情可咨询客服人员\n您也可以再次提交审核哦", R.color.color_FF5B39, true, object : ClickCallback {
                    override fun onClick(type: Int) {
                        ActivityNavigator.startCertificateResubmit(this@OtherCertificateFinishActivity)
                        // Finishing after the start keeps this screen off the back stack, so
                        // backing out of resubmission skips it.
                        this@OtherCertificateFinishActivity.finish()
                    }
                }, "再次提交")
            }
        }
        // shared click listener; 16 selects the action for this screen
        mBinding.confirmButton.setOnClickListener(MultiActionClickListener(this, 16))
    }

    override fun isAdoptSelect(): Boolean = true

    fun goBack() {
        // Looks the activity up by class-name string; finish() runs whether or not it is found.
        if (AppManager.instance.containsActivity("BuyBikeConfigActivity")) {
            ActivityNavigator.backToBuyBikeConfig(this)
        }
        finish()
    }

    /**
     * Routes the system back button through goBack instead of the default pop.
     */
    override fun onBackPressed() {
        goBack()
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
