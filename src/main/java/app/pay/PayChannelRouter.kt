/*
 * Stores the response's order number in the shared PayContext, then opens the payment for channel
 * 1 (Alipay) or 2 (WeChat Pay). Other channels only store the number.
 */
package app.pay

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class PayChannelRouter(m : PayContext) : CommonUtils() {

    val payInfoService : PayContext
    init {
        payInfoService = m
    }

    override fun onResult(data: Any?) {
        val callBack = data as PayByOtherResponse?
        callBack?.let { response ->
            response.data?.let { orderData ->
                payInfoService.orderNo= orderData.orderNo
                val payView = payInfoService.payInfo
                if(orderData.payChannelId== 1) {
                    // payInfo must be set before a channel 1 or 2 response arrives, or the !!
                    // throws.
                    payView!!.showAlipayPay(orderData)
                } else if(orderData.payChannelId== 2){
                    payView!!.showWechatPay(orderData)
                }
            }
        }
    }
}
