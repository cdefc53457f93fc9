/*
 * Loads the list of illegal-report types from "/bike/get/illegalTypes" and gives it to the view,
 * and submits a report built from the view's selected type, photos and text plus bikeId. The
 * response passes through IllegalTypesCallback, which unwraps the list before the inner onResult
 * casts it for setIllegalList. bikeId stays 0 until PlateNoCallback sets it, so a report submitted
 * before a plate check carries 0.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse

/**
 * 违章举报业务
 */
class IllegalPresenter(activity: FragmentActivity, val mView: ReportIllegalView) : BasePresenter(activity) {
    var bikeId = 0
    val request: IllegalRequestHelper = IllegalRequestHelper(activity)

    /**
     * 获取违章类型列表
     */
    fun loadIllegalTypes() {
        request?.let {
            ApiRequest.postRequest(it.activity, "/bike/get/illegalTypes", null, true, IllegalTypesCallback(
                    object : CommonUtils() {
                        override fun onResult(data: Any) {
                            mView.setIllegalList(data as ArrayList<ReportIllegalListResponse.DataBean>)
                        }
                    }, it), ReportIllegalListResponse::class.java)
        }
    }

    /**
     * 提交违章举报
     */
    fun submitReport() {
        request?.reportIllegal(2, mView.getSelectedIllegalId(), bikeId, mView.getPhotoPaths(), mView.getInputText())
    }

    /** The request helper and the view under the names ReportIllegalFragment uses. */
    val model: IllegalRequestHelper
        get() = request

    val view: ReportIllegalView
        get() = mView
}
