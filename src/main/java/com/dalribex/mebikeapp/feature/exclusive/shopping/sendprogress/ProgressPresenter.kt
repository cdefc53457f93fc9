package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.contract.SendProgressPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.contract.SendProgressView
import com.velnono.network.data.BaseResponse

/**
 * State 1 is a battery change order (cancelled with its changeBatteryId), any other state a shop
 * order. A successful cancel closes the screen.
 */
class ProgressPresenter(private val activity: Activity, private val view: SendProgressView) :
    BasePresenter(activity), SendProgressPresenter {

    init {
        view.setPresenter(this)
    }

    override fun loadProgress() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        params["changeBatteryId"] = view.getChangeBatteryId()
        params["state"] = view.getState()
        addDisposable(ApiRequest.postRequest(activity, "/bike/knight/get/order/process", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                val bean = (data as SendProgressResponse?)?.data ?: return
                bean.processes?.let { view.showProgresses(it) }
                if (bean.cancelOrderFlag == 1) {
                    view.setCancelOrderLabel()
                }
            }
        }, SendProgressResponse::class.java))
    }

    override fun cancelOrder() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        val url = if (view.getState() == 1) {
            params["changeBatteryId"] = view.getChangeBatteryId()
            "/bike/knight/cancel/battery/order"
        } else {
            "/pmall/order/cancel/v3"
        }
        addDisposable(ApiRequest.postRequest(activity, url, params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                AppUtils.showMessage((data as BaseResponse?)?.message)
                activity.finish()
            }
        }, BaseResponse::class.java))
    }
}
