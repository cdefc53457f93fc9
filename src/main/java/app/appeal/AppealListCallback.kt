/*
 * Handles the result of one appeal-list page request for AppealListPresenter. Each instance is
 * built for a single request and remembers whether that request was a refresh or a load-more.
 * Failures go to the presenter's view, and a failed load-more also moves pageNum back. Results are
 * passed to the view with the same refresh flag, and an empty first page sends the view back.
 */
package app.appeal

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse

class AppealListCallback(private val presenter: AppealListPresenter, private val isRefresh: Boolean) : CommonUtils() {
    override fun onVerbose(code: Int, msg: String?) {
        if (isRefresh) {
            presenter.view.showDialog(msg)
        } else {
            // The failed page is asked for again by the next load-more.
            presenter.pageNum--
            presenter.view.showToast(msg)
        }
        presenter.view.showLoading()
    }

    /**
     * A failed refresh is shown as a dialog. A failed load-more is shown as a toast and undoes its
     * page step, so pageNum 3 goes back to 2.
     */
    override fun onEvent(code: Int, msg: String?) {
        if (isRefresh) {
            presenter.view.showDialog(msg)
        } else {
            presenter.pageNum--
            presenter.view.showToast(msg)
        }
    }

    override fun onResult(ret: Any?) {
        val result = ret as AppealListResponse?

        presenter.view.showPayFailure()
        if (isRefresh) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showPaySuccess()
        }
        result?.apply {
            presenter.view.showAppealList(data, isRefresh)
            // Only a refresh that returns an empty list leaves the screen. An empty load-more page
            // is still passed to showAppealList.
            if (isRefresh && isCollectionEmpty(data)) {
                presenter.view.navigateBack()
            }
        }
    }
}
