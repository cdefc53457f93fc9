/*
 * Reacts to a request's callbacks: messages from onVerbose and onEvent are shown as a toast, and a
 * non-null BaseResponse result makes the presenter's view call exitWithResult.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.velnono.network.data.BaseResponse
import app.util2.AppUtils
import app.util.CommonUtils

class DeleteRelativeCallback(val presenter: RelativeDetailPresenter) : CommonUtils() {
    override fun onVerbose(code: Int, message: String?) = onEvent(-1, message)

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(result: Any?) {
        if ((result as BaseResponse?) != null) {
            presenter.view.exitWithResult()
        }
    }
}
