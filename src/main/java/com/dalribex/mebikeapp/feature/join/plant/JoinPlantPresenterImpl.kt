/*
 * Presenter of the join-plan screen. It hands itself to the view when built. start posts an empty
 * parameter map to the plan list endpoint and registers the call with addDisposable, so the base
 * presenter holds the handle.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.dalribex.mebikeapp.feature.join.plant.contract.JoinPlantPresenter
import com.dalribex.mebikeapp.feature.join.plant.contract.JoinPlantView

/**
 * Requests the join plans and hands a non-empty result to the view.
 */
class JoinPlantPresenterImpl(private val activity: Activity, private val view: JoinPlantView) :
    BasePresenter(activity), JoinPlantPresenter {

    init {
        view.onResult(this)
    }

    override fun start() {
        addDisposable(ApiRequest.postRequest(activity, "/join/get/plant/list", HashMap<String, Any?>(), true,
            object : CommonUtils() {
                override fun onVerbose(code: Int, message: String?) {
                    // Verbose errors take the same path as ordinary ones, so every failure ends in
                    // a message to the user.
                    onEvent(code, message)
                }

                override fun onEvent(code: Int, message: String?) {
                    AppUtils.showMessage(message)
                }

                override fun onResult(data: Any?) {
                    // A null response or null data ends here without any message.
                    val bean = (data as JoinPlantListResponse?)?.data ?: return
                    // The screen preselects the first product, so an empty list is not shown.
                    if (bean.product.isNullOrEmpty()) return
                    view.onPlantListLoaded(bean)
                }
            }, JoinPlantListResponse::class.java))
    }
}
