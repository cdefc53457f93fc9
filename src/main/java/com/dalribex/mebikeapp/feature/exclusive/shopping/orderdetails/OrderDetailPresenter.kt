package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.velnono.network.data.BaseResponse

/**
 * Loads one shop order and runs its actions: pay, cancel, confirm receipt. Every action that
 * changes the order reloads it.
 */
class OrderDetailPresenter(private val activity: Activity, private val view: OrderDetailContract.View) :
    BasePresenter(activity), OrderDetailContract.Presenter {

    init {
        view.attachPresenter(this)
    }

    private fun orderParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        view.getPlateNo()?.let { params["plateNo"] = it }
        return params
    }

    private fun loadDetail(showDialog: Boolean) {
        val url = if (view.isSpecialPackage()) "/pmall/personal/order/detail" else "/pmall/order/detail/v3"
        addDisposable(ApiRequest.postRequest(activity, url, orderParams(), showDialog, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val detail = (data as ShoppingOrderDetailResponse?)?.data
                if (detail == null) {
                    view.onDataEmpty()
                } else {
                    view.bindOrderData(detail)
                }
            }
        }, ShoppingOrderDetailResponse::class.java))
    }

    override fun loadOrderDetail() {
        loadDetail(true)
    }

    override fun queryPayResult() {
        loadDetail(false)
    }

    private fun postAction(url: String, params: HashMap<String, Any?>) {
        addDisposable(ApiRequest.postRequest(activity, url, params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                loadDetail(false)
            }
        }, BaseResponse::class.java))
    }

    override fun confirmReceipt() {
        postAction("/pmall/order/confirm/receipt", orderParams())
    }

    override fun cancelOrder() {
        postAction("/pmall/order/cancel/v3", orderParams())
    }

    override fun payOrder() {
        val params = orderParams()
        val payChannel = view.initToolbar()
        params["payChannelId"] = payChannel
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/pay", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val payData = (data as PayByOtherResponse?)?.data ?: return
                when (payData.payChannelId) {
                    1 -> view.payWithWechat(payData)
                    2 -> view.payWithAlipay(payData)
                }
            }
        }, PayByOtherResponse::class.java))
    }
}
