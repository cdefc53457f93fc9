/*
 * Turns the server's answer to an account-cancellation request into feedback on
 * AccountCancellationActivity. Both failure callbacks first reset the activity's cancelStatus to
 * 0. The error code then picks a toast, a one-button warning dialog, or a two-button dialog whose
 * confirm listener is one of the action classes: order detail, retry, or service phone. On success
 * it shows a toast, logs out, opens the login screen and finishes the activity, in that order.
 */
package accountcancel

import com.dalribex.mebikeapp.data.response.center.AccountCancellationResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
import com.mmuu.travel.client.R
import prefs.SpUtils
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import app.util.CommonUtils

class AccountCancelCallback(
    val activity: AccountCancellationActivity
) : CommonUtils() {

    /**
     * Failure with no payload: it resets cancelStatus to 0 and only toasts; no dialog is shown on
     * this path.
     */
    override fun onVerbose(errorCode: Int, message: String?) {
        activity.cancelStatus = 0
        AppUtils.showToast(message)
    }

    override fun onEventData(errorCode: Int, message: String?, responseData: Any?) {
        // The nullable cast lets a null payload through, and ShowOrderDetailAction allows for a
        // null response; a payload of any other type throws ClassCastException here.
        val response = responseData as AccountCancellationResponse?
        activity.cancelStatus = 0

        // For example, -25 takes the first branch and -32 the second, while -34 reaches the inner
        // else and is toasted, like any code outside both ranges such as 0 or -40.
        when (errorCode) {
            in -29..-20 -> {
                // Error codes -20..-29 only show a warning dialog
                LeftRightButtonTipsDialog.show(
                    activity.supportFragmentManager,
                    title = null,
                    content = message,
                    buttonCount = 1,
                    tipsIcon = R.mipmap.icon_tips_warning,
                    cancelValue = "",
                    confirmValue = ""
                )
            }
            in -39..-30 -> {
                // Error codes -31..-33 show a dialog with a follow-up action
                when (errorCode) {
                    -31 -> {
                        // The response is passed along so that confirming can open the order named
                        // in its data.
                        LeftRightButtonTipsDialog.show(
                            activity.supportFragmentManager,
                            title = null,
                            content = message,
                            buttonCount = 2,
                            tipsIcon = R.mipmap.icon_tips_warning,
                            cancelValue = "",
                            confirmValue = ""
                        ).listener = ShowOrderDetailAction(response, activity)
                    }
                    -33 -> {
                        // Confirming runs the cancellation again, and RetryCancelAction sets
                        // cancelStatus to 1 first.
                        LeftRightButtonTipsDialog.show(
                            activity.supportFragmentManager,
                            title = null,
                            content = message,
                            buttonCount = 2,
                            tipsIcon = R.mipmap.icon_tips_warning,
                            cancelValue = "",
                            confirmValue = ""
                        ).listener = RetryCancelAction(activity)
                    }
                    -32 -> {
                        // Here the confirm button's label is the servicePhone string read from
                        // SpUtils, and confirming dials that service line.
                        val dialog = LeftRightButtonTipsDialog.show(
                            activity.supportFragmentManager,
                            title = null,
                            content = message,
                            buttonCount = 2,
                            tipsIcon = R.mipmap.icon_tips_warning,
                            cancelValue = "",
                            confirmValue = SpUtils.getString("servicePhone")
                        )
                            dialog.listener = ConfirmCancelAction(activity)

                    }
                    else -> {
                        AppUtils.showToast(message)
                    }
                }
            }
            else -> {
                AppUtils.showToast(message)
            }
        }
    }

    /**
     * The cast throws if the payload is not an AccountCancellationResponse, and then none of the
     * steps below run.
     */
    override fun onResult(response: Any?) {
        response as AccountCancellationResponse
        AppUtils.showToast("账户注销成功")
        // Logout comes before the login screen opens, and finish() then closes the cancellation
        // screen.
        AppUtils.logout()
        ActivityNavigator.toLoginActivity(activity)
        activity.finish()
    }

}
