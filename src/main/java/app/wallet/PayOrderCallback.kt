/*
 * Handles the order-creation response for a deposit payment. It stores the returned order number
 * on WalletDepositPresenter and dispatches on the pay channel id.
 */
package app.wallet

import android.text.TextUtils
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.mmuu.travel.client.R

class PayOrderCallback(private val presenter: WalletDepositPresenter) : CommonUtils() {
    override fun onEvent(code: Int, msg: String?) {
        when (code) {
            // These two codes produce no message. Every other error code shows its message.
            121, 187 -> {
                // No message is shown for these codes
            }

            else -> AppUtils.showMessage(msg)
        }
    }

    override fun onResult(ret: Any?) {
        ret as PayByOtherResponse.DataBean?

        ret?.apply {
            // The stored number stays on the presenter until CloseOnSuccessCallback clears it.
            presenter.orderNo = orderNo

            // Channel 2 passes the order info string to the view. Channel 1 passes the WeChat pay
            // parameters, or shows an error message if partnerid is empty. Any other channel does
            // nothing.
            if (payChannelId == 2) {
                presenter.view.showWechatOrderInfo(orderInfo)
            } else if (payChannelId == 1) {
                if (TextUtils.isEmpty(partnerid)) {
                    AppUtils.showMessage(presenter.activity.getString(R.string.result_error))
                } else {
                    presenter.view.invokeWechatPay(appid, partnerid, prepayid, wxpackage, noncestr, timestamp,
                        sign
                    )
                }
            }
        }
    }
}
