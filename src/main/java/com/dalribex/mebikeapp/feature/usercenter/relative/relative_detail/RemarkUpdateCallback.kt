/*
 * Handles the reply to a remark update: errors and events show desc as a toast, and a successful
 * result puts the detail screen back into display mode.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.velnono.network.data.BaseResponse
import app.util2.AppUtils
import app.util.CommonUtils

class RemarkUpdateCallback(val presenter: RelativeDetailPresenter) : CommonUtils() {
    /**
     * Forwards with state -1; the code is not passed on.
     */
    override fun onVerbose(code: Int, desc: String?) {
        onEvent(-1,desc)
    }

    override fun onEvent(state: Int, desc: String?) {
        val activity = presenter.activity
        AppUtils.showToast(desc)
    }

    override fun onResult(`object`: Any?) {
        val response = `object` as BaseResponse
        presenter.view.resetRemarkView()
    }
}
