/*
 * Runs the cancellation screen in a fixed order. The user must tick the agreement box, either
 * directly or through its text, before confirm does anything. Confirm then opens a two-button
 * warning dialog whose listener is CancelAccountAction, and the static cancelAccount sends the
 * request with the current cancelStatus. AccountCancelCallback receives the reply. The
 * cancelStatus field on the activity is the only state shared between the screen, the action and
 * the callback.
 */
package com.dalribex.mebikeapp.feature.usercenter.other.cancellation

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import accountcancel.AccountCancelCallback
import accountcancel.CancelAccountAction
import app.net.ApiRequest
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.AccountCancellationResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.mmuu.travel.client.R

/**
 * Account cancellation (注销账户, from the settings page). The user confirms the notice, then the
 * request is sent; AccountCancelCallback handles the refusals (open orders, balances) and logs
 * out on success.
 */
class AccountCancellationActivity : BaseActivity() {

    /**
     * 1 while a request is running or is being retried after the "confirm again" refusal (-33),
     * 0 otherwise. Sent with the request.
     */
    var cancelStatus = 0

    override fun getLayoutResId(): Int = R.layout.activity_account_cancellation

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String = "注销账户"

    override fun initData(savedInstanceState: Bundle?) {
        // The confirm button goes through the base class debounceClick, and its clicks arrive in
        // setViewClick below, which matches on this button's id.
        findViewById<View>(R.id.cancellationConfirmButton)?.let { debounceClick(1, it) }
        findViewById<TextView>(R.id.cancellationAgreeTextView)?.setOnClickListener {
            val box = findViewById<CheckBox>(R.id.cancellationCheckBox)
            // Flips the box on each tap of the text; if the layout has no box, the safe-call skips
            // the assignment and nothing changes.
            box?.isChecked = box?.isChecked != true
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v?.id == R.id.cancellationConfirmButton) {
            // A missing or unticked box counts as not agreed, so the toast is shown and no dialog
            // opens.
            if (findViewById<CheckBox>(R.id.cancellationCheckBox)?.isChecked != true) {
                AppUtils.showToast("请先阅读并同意注销须知")
                return
            }
            LeftRightButtonTipsDialog.show(
                supportFragmentManager,
                title = null,
                content = "注销后账户信息将无法恢复，确定要注销吗？",
                buttonCount = 2,
                tipsIcon = R.mipmap.icon_tips_warning,
                cancelValue = getString(R.string.button_think_again),
                confirmValue = getString(R.string.user_cancellation_confirm)
            ).listener = CancelAccountAction(this)
        }
    }

    companion object {
        /**
         * Sends the cancellation request.
         * NOTE: the endpoint path is assumed, not confirmed.
         */
        @JvmStatic
        fun cancelAccount(activity: AccountCancellationActivity) {
            // The status is read before it is set to 1. The first request therefore sends 0, and
            // any later call on the same activity sends 1, as the field is not reset anywhere in
            // this class.
            val params = HashMap<String, Any?>()
            params["cancelStatus"] = activity.cancelStatus
            activity.cancelStatus = 1
            ApiRequest.postWithDialog(
                activity, "/bike/user/cancel/account", params, true,
                AccountCancelCallback(activity), AccountCancellationResponse::class.java
            )
        }
    }
}
