/*
 * Presenter that posts the appeal-parameters request for the order shown by AppealActivity and
 * stores every returned HttpCall in a list. requestAppealParams sends the order number and sets
 * the loading flag. Both the result and the event callbacks clear that flag, and the result
 * callback writes the response data into the activity's reasonParams. onDestroy disposes every
 * stored call, finished or not, and empties the list.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.appeal.AppealParamsResponse
import http.HttpCall

/**
 * Requests of the appeal screen. The requests are kept until the presenter is destroyed, when the
 * unfinished ones are cancelled.
 */
class AppealPresenter(activity: Activity) : BasePresenter(activity) {

    @JvmField
    var view: AppealView? = null

    @JvmField
    var model: AppealModel? = null

    /** Whether a request of this screen is running with the loading dialog. */
    var loading = false

    private val requests = ArrayList<HttpCall>()

    fun addRequest(call: HttpCall?) {
        // A null call is dropped, so every stored entry can be disposed.
        call?.let { requests.add(it) }
    }

    /**
     * Reads the bike and car type of the appealed order, which fault reporting needs, into the
     * screen's reasonParams.
     */
    fun requestAppealParams(showLoading: Boolean) {
        // With no view, or a view that is not an AppealActivity, no request is sent, because the
        // order number and reasonParams live on that activity.
        val appealView = view as? AppealActivity ?: return
        val params = HashMap<String, Any?>()
        params["orderNo"] = appealView.orderNo
        loading = showLoading
        addRequest(
            ApiRequest.request(
                model?.context ?: activity, "/bike/order/appeal/params", params, showLoading,
                object : CommonUtils() {
                    override fun onResult(result: Any?) {
                        loading = false
                        // A response of another type, or one without data, sets reasonParams to
                        // null instead of keeping the old value.
                        appealView.reasonParams = (result as? AppealParamsResponse)?.data
                    }

                    override fun onEvent(code: Int, message: String?) {
                        loading = false
                    }
                },
                AppealParamsResponse::class.java
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        for (call in requests) {
            call.dispose()
        }
        requests.clear()
    }
}
