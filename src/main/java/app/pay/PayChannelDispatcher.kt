package app.pay

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Keeps the order number of the response and hands the order data to the
 * payment view for pay channel 1 or 2.
 */
class PayChannelDispatcher(payContext: PayContext): CommonUtils() {

    val payInfoService: PayContext

    init {
        payInfoService = payContext
    }

    override fun onResult(data: Any?) {
        val callBack = data as PayByOtherResponse?
        callBack?.let { response ->
            response.data?.let { orderData ->
                payInfoService.orderNo = orderData.orderNo
                val payView = payInfoService.payInfo
                // Channel 1 opens the Alipay view and 2 the WeChat view. Other ids show nothing,
                // and a null payInfo throws.
                if (orderData.payChannelId == 1) {
                    payView!!.showAlipayPay(orderData)
                } else if (orderData.payChannelId == 2) {
                    payView!!.showWechatPay(orderData)
                }
            }
        }
    }
}
