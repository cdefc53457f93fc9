/*
 * Handles one page of the contract list, where isRefresh marks a first-page load rather than a
 * load-more. Errors show as a dialog on refresh, or as a toast on load-more, which also moves
 * pageNum back by one. A result updates the view's loading and pay states, then shows the
 * contracts.
 */
package app.syvanex

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.SyvaNexResponse

class SyvaNexCallback(val presenter: SyvaNexPresenter, val isRefresh: Boolean) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            // The failed page is asked for again by the next load-more.
            presenter.pageNum--
            presenter.view.showToast(message)
        }
        presenter.view.showLoading()
    }

    override fun onEvent(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.pageNum--
            presenter.view.showToast(message)
        }
    }

    override fun onResult(o: Any?) {
        val response = o as SyvaNexResponse?
        presenter.view.apply {
            showPayFailure()
            if (isRefresh) {
                hideLoading()
            } else {
                showPaySuccess()
            }
            if (response != null) {
                val contracts = response.data
                // An empty load-more page leaves the list as it is.
                if (!contracts.isNullOrEmpty()) {
                    showContracts(contracts, isRefresh)
                } else if (isRefresh) {
                    // A first page with nothing clears the contracts listed before.
                    showContracts(ArrayList(), isRefresh)
                    navigateBack()
                }
            }
        }
    }
}
