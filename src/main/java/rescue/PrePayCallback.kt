/*
 * Receives the pre-pay answer and hands its data to the screen's payment call; failures only show
 * a message.
 */
package rescue

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Starts the payment of the rescue fee: 1 WeChat Pay, 2 Alipay. The order number is kept for the
 * check after the pay app returns.
 */
class PrePayCallback(private val presenter: RescueDescribePresenter) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // A null response or null data stops here, leaving orderNo as it was.
        val payData = (data as PayByOtherResponse?)?.data ?: return
        presenter.orderNo = payData.orderNo
        // Any other channel stores the order number but starts no payment.
        when (payData.payChannelId) {
            1 -> presenter.view.payByWeChat(payData)
            2 -> presenter.view.payByAlipay(payData)
        }
    }
}
