/*
 * Handles the result of a request made from ExclusiveConfirmMireBexFragment. Success opens the
 * exclusive URL held by AppSession in the fragment's activity. Errors arrive through onVerbose or
 * onEvent and are routed by code: -29 shows a one-button tips dialog, -32 a two-button dialog
 * whose confirm opens MyOrdersNewActivity, and any other code a toast. Both dialogs use the
 * fragment's childFragmentManager, so the fragment must still be attached.
 */
package app.mirebex.ui

import android.app.Activity
import listener.DialogActionListener
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import session.AppSession
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.scan.mirebex.ExclusiveConfirmMireBexFragment
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R

class ExclusiveMireBexCallback(f: ExclusiveConfirmMireBexFragment) : CommonUtils() {
    val fragment: ExclusiveConfirmMireBexFragment = f

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        when (code) {
            -29 -> {
                CommonTipsDialog.showTips(this.fragment.activity, this.fragment.childFragmentManager, "", message, ResourceUtils.getString(R.string.i_know_button), "", R.mipmap.icon_tips_warning, true, null)
            }
            -32 -> {
                val tipsDialog = LeftRightButtonTipsDialog.show(this.fragment.childFragmentManager, "", message, 2, R.mipmap.icon_tips_warning, ResourceUtils.getString(R.string.text_handle_latter), ResourceUtils.getString(R.string.text_check_detail))
                // The listener is set after show returns, so it is attached to the dialog that is
                // already showing.
                tipsDialog.listener = ExclusiveTipsAction(this.fragment)
            }
            else -> {
                val activity = this.fragment.activity
                AppUtils.showToast(message)
            }
        }
    }

    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        ActivityNavigator.openUrl(this.fragment.activity, "", AppSession.current.getExclusiveUrl())
    }

    class ExclusiveTipsAction(val fragment: ExclusiveConfirmMireBexFragment) : DialogActionListener() {
        override fun onConfirm() {
            // Casts fragment.activity to Activity, which throws if the fragment has been detached
            // by the time confirm is pressed.
            MyOrdersNewActivity.start(this.fragment.activity as Activity)
        }
    }
}
