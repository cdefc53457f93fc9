/*
 * Receives the reply to the appeal-info request and passes it to the presenter's view. Messages go
 * out as dialogs or toasts, and the loaded list goes to onAppealLoaded. When a refresh brings back
 * no entries, the view navigates back.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse

class AppealDetailCallback(val presenter: AppealDetailPresenter): CommonUtils() {
    /**
     * Passed to onAppealLoaded as clearFirst, so each result replaces the shown list.
     */
    val isRefresh = true

    public override fun onVerbose(code: Int, msg: String) {
        if (isRefresh) {
            presenter.view.showDialog(msg)
        } else {
            presenter.view.showToast(msg)
        }
        presenter.view.showLoading()
    }

    override fun onEvent(code: Int, msg: String) {
        if (isRefresh) {
            presenter.view.showDialog(msg)
        } else {
            presenter.view.showToast(msg)
        }
    }

    override fun onResult(result: Any?) {
        val response = result as AppealDescResponse?
        presenter.view.showPayFailure()
        if (isRefresh) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showPaySuccess()
        }
        // A null response skips the list update and the navigation, but the status calls above
        // have already run.
        response?.let {
            presenter.view.onAppealLoaded(it.data, isRefresh)
            if (isRefresh && CommonUtils.isCollectionEmpty(it.data)) {
                presenter.view.navigateBack()
            }
        }
    }

}
