/*
 * Posts the list, pay result, cancel and pay requests for shop orders and routes the answers back
 * to the view. pageNum records the last page that loaded successfully, and next-page requests
 * build on it. paidOrderNo remembers the last order reported paid, so a repeated resume does not
 * open the success page twice. cancelOrder and changePayType read the order number from the view
 * at the moment they are called.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.app.Activity
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersContract.MyOrdersPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersContract.MyOrdersView
import com.velnono.network.data.BaseResponse

/**
 * Pages the shop orders (20 per page), cancels and pays them.
 */
class MyOrdersPresenterImpl(private val activity: Activity, private val view: MyOrdersView) :
    BasePresenter(activity), MyOrdersPresenter {

    /**
     * Advanced only in onResult, so a failed next-page request leaves it unchanged and the same
     * page is asked for again.
     */
    private var pageNum = 1

    private var paidOrderNo: Any? = null

    init {
        view.bindPresenter(this)
    }

    override fun loadOrders() {
        requestPage(1)
    }

    override fun reloadOrders() {
        // After pages 1 and 2 have loaded, pageNum is 2 and this asks for page 3.
        requestPage(pageNum + 1)
    }

    private fun requestPage(page: Int) {
        // The first page reports errors as a dialog, later pages as a toast.
        val firstPage = page == 1
        val params = HashMap<String, Any?>()
        params["type"] = view.getAdapterType()
        params["pageNum"] = page
        params["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/list/v3", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                if (firstPage) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (firstPage) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val list = (data as ShoppingOrderResponse?)?.data
                view.showPayFailure()
                if (firstPage) view.hideLoading() else view.showPaySuccess()
                pageNum = page
                view.showOrders(list, firstPage)
                if (list.isNullOrEmpty()) view.navigateBack()
                view.onLoadComplete()
            }
        }, ShoppingOrderResponse::class.java))
    }

    override fun resumeOrders() {
        val orderNo = view.getOrderNo2()
        // Skips the request when there is no order number or when this number was already reported
        // paid.
        if (TextUtils.isEmpty(orderNo) || orderNo == paidOrderNo) return
        val params = HashMap<String, Any?>()
        params["orderNo"] = orderNo
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/pay/result", params, false, object : CommonUtils() {
            override fun onResult(data: Any?) {
                // A successful answer means the order is paid.
                paidOrderNo = orderNo
                view.openPaySuccess()
            }
        }, BaseResponse::class.java))
    }

    override fun cancelOrder() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo2()
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/cancel/v3", params, true, object : CommonUtils() {
            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                // A successful cancel reloads from page 1, so pageNum returns to 1 once that load
                // succeeds.
                loadOrders()
            }
        }, BaseResponse::class.java))
    }

    override fun changePayType() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo2()
        params["payChannelId"] = view.getPageIndex()
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/pay", params, true, object : CommonUtils() {
            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                // A response without data starts no payment.
                val payData = (data as PayByOtherResponse?)?.data ?: return
                view.startPay(payData)
            }
        }, PayByOtherResponse::class.java))
    }
}
