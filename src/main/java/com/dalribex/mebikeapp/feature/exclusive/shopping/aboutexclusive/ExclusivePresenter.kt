/*
 * Runs the renewal purchase against the shop endpoints. Each load posts the view's state and ids
 * and hands the package config to the view. submitOrder creates a pre-pay order and keeps its
 * number, onBelleTorConfirmed asks for pay parameters for that number and the chosen channel, and
 * refresh checks the order's status. orderNo and paying carry state between these steps, so they
 * must run in that order. Every request goes through addDisposable, and errors from the loads, the
 * submit and the pay request reach the view as toasts.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyConfigCommitResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.velnono.network.data.BaseResponse

/**
 * Loads the packages of the view's state, creates the renewal order and pays it.
 */
class ExclusivePresenter(private val activity: Activity, private val view: ExclusiveContract.ExclusiveView) :
    BasePresenter(activity), ExclusiveContract.ExclusiveData {

    /** The order created by submitOrder, paid by onBelleTorConfirmed and checked by refresh. */
    private var orderNo: String? = null
    /**
     * Set when pay parameters arrive and cleared when the status check succeeds; while it is
     * false, refresh sends nothing.
     */
    private var paying = false

    init {
        view.attachPresenter(this)
    }

    /**
     * Read fresh from the view on each request, so a state change shows in the next one; for
     * example, state 5 sends type 5.
     */
    private fun baseParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["type"] = view.getState()
        params["bikeId"] = view.getBikeId()
        params["pmallOrderId"] = view.getPmallOrderId()
        params["virGroupId"] = view.getVirGroupId()
        return params
    }

    private fun loadPackages() {
        addDisposable(ApiRequest.postRequest(activity, "/pmall/get/packages/v3", baseParams(), true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                // A response without data is dropped, and the view keeps what it already shows.
                val config = (data as BuyBikeConfigResponse?)?.data ?: return
                view.onBikeConfigLoaded(config)
            }
        }, BuyBikeConfigResponse::class.java))
    }

    /**
     * All three loads send the same request; the packages differ only through the type field.
     */
    override fun loadRenewalProducts() {
        loadPackages()
    }

    override fun loadBelleTorProducts() {
        loadPackages()
    }

    override fun loadBluetoothKeyProducts() {
        loadPackages()
    }

    override fun submitOrder() {
        val params = baseParams()
        params["packageItemIds"] = view.getPackageItemIds()
        val couponId = view.getCouponId()
        // -1 means no coupon, so the field is left out rather than sent.
        if (couponId != -1) {
            params["couponId"] = couponId
        }
        addDisposable(ApiRequest.postRequest(activity, "/pmall/create/accessory/order/prePay", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val order = (data as BuyConfigCommitResponse?)?.data ?: return
                // Kept for the pay and status requests; a later submit replaces it.
                orderNo = order.orderNo
                view.onOrderDataRefreshed()
                // The dialog shows the amount the server computed for the order.
                view.showBelleTorDialog(order.amount)
            }
        }, BuyConfigCommitResponse::class.java))
    }

    override fun onBelleTorConfirmed() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = orderNo
        params["payChannelId"] = view.getPayMode()
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/pay/v3", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val payData = (data as PayByOtherResponse?)?.data ?: return
                // Set before the pay app opens, so refresh on return knows that a payment was
                // started.
                paying = true
                when (payData.payChannelId) {
                    1 -> view.startWechatPay(payData)
                    2 -> view.startAliPay(payData)
                }
            }
        }, PayByOtherResponse::class.java))
    }

    /**
     * Only after a payment was started: a successful status answer means the order is paid.
     */
    override fun refresh() {
        if (!paying || orderNo == null) return
        val params = HashMap<String, Any?>()
        params["orderNo"] = orderNo
        addDisposable(ApiRequest.postRequest(activity, "/pmall/order/status/v3", params, false, object : CommonUtils() {
            override fun onResult(data: Any?) {
                // Any successful answer counts as paid; clearing the flag stops a second return
                // from checking again.
                paying = false
                view.showPaySuccess()
            }
        }, BaseResponse::class.java))
    }
}
