/*
 * Handles the reply to the bound-list request sent by RelativeListPresenter and drives that
 * presenter's view. On a response it hides loading, passes the list to showList and navigates back
 * when a refresh returns an empty list. onEvent and onVerbose both show the message, and onVerbose
 * then also shows loading.
 */
package app.relative

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse

class RelativeListCallback(val presenter: RelativeListPresenter) : CommonUtils() {

    /**
     * Fixed at true, so every branch on it takes the refresh path: hideLoading, and showDialog
     * rather than a toast.
     */
    val isRefresh = true

    override fun onResult(data: Any?) {
        val result = data as RelativeListResponse?
        presenter.view.showPayFailure()

        if (isRefresh) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showPaySuccess()
        }

        if (result != null) {
            presenter.view.showList(result.data, isRefresh)

            if (isRefresh && CommonUtils.isCollectionEmpty(result.data)) {
                presenter.view.navigateBack()
            }
        }
    }

    override fun onEvent(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.view.showToast(message)
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.view.showToast(message)
        }

        presenter.view.showLoading()
    }
}
