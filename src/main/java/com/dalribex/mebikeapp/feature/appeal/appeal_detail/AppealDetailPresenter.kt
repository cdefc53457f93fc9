/*
 * Sends the appeal-info request for the view's order number, posting it through the activity of
 * mobilePresenter and handing the reply to an AppealDetailCallback.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse

class AppealDetailPresenter(activity: Activity) : BasePresenter(activity) {
    var mobilePresenter: ChangeMobilePresenter? = null
    /**
     * Must be assigned before loadAppealInfo runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AppealDetailView

    fun loadAppealInfo() {
        mobilePresenter?.let {
            val orderNo = view.getOrderNo()
            val callback = AppealDetailCallback(presenter = this)
            val params = hashMapOf<String, Any?>(Pair("orderNo", orderNo))
            ApiRequest.postRequest(it.activity, "/bike/order/appeal/info", params, false, callback, AppealDescResponse::class.java);
        }
    }

}
