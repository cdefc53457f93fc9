/*
 * Handles the reply to an order submission. onResult casts the result to SubmitOrderResponse. A
 * reply without data goes to onEvent as an error; otherwise orderStatus selects starting the
 * order, an unpaid-order dialog or opening the ride screen. onEvent first sets the inherited
 * sdkVersion from mode and the user's exclusive flag, then maps known result codes to dialogs or
 * navigation. Codes it does not handle show the message and go on to next. The dialog paths cast
 * holder.activity to AppCompatActivity, and face verification casts it to FragmentActivity.
 */
package app.bike.area

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.callback.FallbackCallback
import listener.DialogActionListener
import app.face.FaceVerifyController
import app.navigation.ActivityNavigator
import app.ordering.OrderStartHandler
import app.selection.OrderCallback
import session.AppSession
import screen.ScreenUtils
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.mmuu.travel.client.R

class SubmitOrderCallback(
    val holder: OrderRequester,
    val mode: Int,
    orderStartHandler: OrderStartHandler?,
    nextCallback: FallbackCallback?
) : CommonUtils() {

    /**
     * Null is allowed; status 100 then does nothing at all.
     */
    val orderCallback: OrderCallback? = orderStartHandler
    /**
     * Receives only codes that onEvent does not handle itself.
     */
    val next: CommonUtils? = nextCallback

    override fun onVerbose(code: Int, message: String?) {
        // Verbose reports get exactly the same handling as events.
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        // In mode 2, exclusive flag 0 gives 4 and flag 1 gives 6, while any other flag leaves
        // sdkVersion unchanged. Every other mode sets it to 1.
        if (mode == 2) {
            if (AppSession.user.getExclusiveFlag() == 0) {
                sdkVersion = 4
            } else if (AppSession.user.getExclusiveFlag() == 1) {
                sdkVersion = 6
            }
        } else {
            sdkVersion = 1
        }
        // Code 421 shows a one-button dialog that cannot be cancelled and returns early.
        // sdkVersion has already been set by then.
        if (code == RequestResultCodeEnum.CODE_421.code) {
            val builder = DoubleButtonTipsDialog.TipsDialogBuilder((holder.activity as AppCompatActivity).supportFragmentManager)
            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
            builder.cancelable = false
            builder.confirmText = holder.activity.getString(R.string.i_know_button)
            builder.content = message
            builder.iconRes = R.mipmap.icon_tips_warning
            builder.createDialog()
            builder.show()
            return
        }
        if (code == RequestResultCodeEnum.CODE_416.code) {
            ActivityNavigator.toLogin(holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_404.code) {
            ActivityNavigator.toLogin(holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_418.code) {
            // Codes 418 and 417 set forceReturn to 1 before opening login; codes 416 and 404 open
            // login without it.
            ScreenUtils.forceReturn = 1
            ActivityNavigator.toLogin(holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_417.code) {
            ScreenUtils.forceReturn = 1
            ActivityNavigator.toLogin(holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_473.code) {
            ScreenUtils.forceReturn = 1
            ActivityNavigator.toRealName(holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_407.code) {
            val builder = DoubleButtonTipsDialog.TipsDialogBuilder((holder.activity as AppCompatActivity).supportFragmentManager)
            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
            builder.cancelText = holder.activity.getString(R.string.i_know_button)
            builder.cancelBackgroundRes = R.drawable.round_main_color_storke_bg
            builder.cancelTextColorRes = R.color.main_color
            builder.confirmText = holder.activity.getString(R.string.contact_customer_service)
            builder.content = message
            builder.iconRes = R.mipmap.icon_tips_warning
            // Only the confirm button has a listener, which opens customer service.
            builder.listener = object : DialogActionListener() {
                override fun onConfirm() {
                    ActivityNavigator.toCustomerService(holder.activity as AppCompatActivity)
                }

            }
            builder.createDialog()
            builder.show()
        } else if (code == RequestResultCodeEnum.CODE_600.code) {
            // Codes 600 and 601 overwrite the sdkVersion chosen above with 5.
            sdkVersion = 5
            ActivityNavigator.toOrderPage(3, "", holder.activity)
        } else if (code == RequestResultCodeEnum.CODE_601.code) {
            sdkVersion = 5
            FaceVerifyController((holder.activity as FragmentActivity))
        } else {
            // With no next callback, the message is shown and nothing else happens.
            AppUtils.showMessage(message)
            next?.onEvent(code, message)
        }
    }

    override fun onResult(result: Any?) {
        // A result of any other type throws, and so does a null result.
        val actbean = result as SubmitOrderResponse
        if (actbean.data == null) {
            onEvent(actbean.code, actbean.message)
        } else {
            // orderInProgress is cleared only in mode 1 and only when data is present.
            if (mode == 1) {
                ScreenUtils.orderInProgress = false
            }
            when (actbean.data!!.orderStatus) {
                // Status 100 stores carType and starts the order with its remaining seconds and
                // number. A non-empty realNameWarnStr then shows a one-button warning.
                100 -> {
                    if (orderCallback != null) {
                        AppUtils.carType = actbean.data!!.carType
                        orderCallback.onOrderStarted(actbean.data!!.remainSecond, actbean.data!!.orderNo)
                        if (!TextUtils.isEmpty(actbean.data!!.realNameWarnStr)) {
                            val builder = DoubleButtonTipsDialog.TipsDialogBuilder((holder.activity as AppCompatActivity).supportFragmentManager)
                            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
                            builder.confirmText = holder.activity.getString(R.string.i_know_button)
                            builder.content = actbean.data!!.realNameWarnStr
                            builder.iconRes = R.mipmap.icon_tips_warning
                            builder.createDialog()
                            builder.show()
                        }
                    }
                }
                300 -> {
                    val dialog = HaveNoPayDialog(holder.activity)
                    dialog.show()
                    // orderNo is assigned after the dialog has been shown.
                    dialog.orderNo = actbean.data!!.orderNo
                }
                // Status 200 opens the ride screen with the bike, lock, order and message fields.
                // Any status other than 100, 200 or 300 does nothing.
                200 -> {
                    AppUtils.carType = actbean.data!!.carType
                    ActivityNavigator.toMireBex(
                        actbean.data!!.bikeId,
                        actbean.data!!.bikeLockType,
                        actbean.data!!.carType, holder.activity, actbean.data!!.orderNo,
                        actbean.data!!.realNameWarnStr, actbean.data!!.specialMsg
                    )
                }
            }
        }
    }
}
