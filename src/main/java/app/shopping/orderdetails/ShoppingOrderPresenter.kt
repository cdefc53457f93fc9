/*
 * Drives the shopping order detail page: it loads the order for the view, starts third-party
 * payment, confirms receipt and cancels orders. Every call reads the order number and type from
 * the view at call time. The single CancelOrderHelper supplies both the request context and the
 * pay and cancel requests.
 */
package app.shopping.orderdetails

import android.app.Activity
import app.net.ApiRequest
import app.shopping.myorders.CancelOrderHelper
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class ShoppingOrderPresenter(
    val activity: Activity,
    val view: ShoppingOrderView
) : BasePresenter(activity) {

    /**
     * Created with the page's activity; its context is reused for every request made here.
     */
    val payHelper = CancelOrderHelper(activity)

    /**
     * 加载订单详情，用于更新UI
     */
    fun loadOrderDetail() {
        val orderNo = view.orderNo
        val orderType = view.orderType
        val callback = object : CommonUtils() {
            override fun onVerbose(what: Int, msg: String?) {
                onEvent(-1, msg)
            }

            override fun onEvent(code: Int, msg: String?) {
                AppUtils.showToast(msg)
            }

            override fun onResult(data: Any?) {
                val baseResp = data as ShoppingOrderDetailResponse?
                baseResp ?: return
                // A response without data returns without touching the view; failures only show a
                // toast.
                view.showOrderDetail(baseResp.data ?: return)
            }
        }
        val params = HashMap<String, Any>()
        params["orderNo"] = orderNo
        params["selectType"] = orderType
        // 企业订单和普通订单使用不同的详情接口
        ApiRequest.postRequest(payHelper.context,
            if (orderType == 1) "/pmall/enterprise/detail/v1" else "/pmall/order/detail/v4",
            params, true, callback, ShoppingOrderDetailResponse::class.java)
    }

    /**
     * 发起第三方支付
     */
    fun payByOtherChannel() {
        val payChannel = view.payChannel
        // Pay type is 29 for enterprise orders (orderType 1) and 16 otherwise; the other
        // positional arguments are fixed for this page.
        val payType = if (view.orderType == 1) 29 else 16
        val orderNo = view.orderNo
        val payRequest = payHelper.requestPay(1, payChannel, payType, 0,
            null, 0, 0, null, orderNo, null, null, -1,
            object : CommonUtils() {
                override fun onResult(data: Any?) {
                    // The result must be a non-null PayByOtherResponse.DataBean; channel 1 goes to
                    // showAlipayPay, 2 goes to showWechatPay, and any other id is ignored.
                    val result = data as PayByOtherResponse.DataBean
                    if (result.payChannelId == 1) {
                        view.showAlipayPay(result)
                    } else if (result.payChannelId == 2) {
                        view.showWechatPay(result)
                    }
                }
            })
        addDisposable(payRequest)
    }

    /**
     * Confirms that the goods were received; PayProgressCallback opens the page the answer names.
     */
    fun confirmReceipt() {
        val params = HashMap<String, Any>()
        params["orderNo"] = view.orderNo
        addDisposable(ApiRequest.postRequest(payHelper.context, "/pmall/bike/confirm/scan", params, true,
            PayProgressCallback(this), BuyOrderProgressResponse::class.java))
    }

    /**
     * Cancels the order as the countdown does; OrderCompleteCallback then closes the page.
     */
    fun cancelOrder() {
        payHelper.cancelOrder(view.orderType, OrderCompleteCallback(this), view.orderNo)
    }
}
