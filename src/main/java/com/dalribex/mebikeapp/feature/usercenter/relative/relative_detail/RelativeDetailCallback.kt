/*
 * Reacts to a detail request: messages from onVerbose and onEvent are shown as a toast, and a
 * non-null RelativeDetailResponse whose data is also non-null is handed to the presenter's view
 * through showDetail.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import app.util2.AppUtils
import app.util.CommonUtils

/**
 * 亲友详情回调
 */
class RelativeDetailCallback(val presenter: RelativeDetailPresenter) : CommonUtils() {
    override fun onVerbose(code: Int, message: String?) = onEvent(-1, message)

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(result: Any?) {
        val response = result as RelativeDetailResponse?
        if (response != null) {
            val datas = response.data
            if (datas != null) {
                presenter.view.showDetail(datas)
            }
        }
    }
}
