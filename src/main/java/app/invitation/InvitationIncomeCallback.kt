/*
 * Receives the result of one invitation-income page request started by InvitationIncomePresenter
 * and updates that presenter's view. The refresh flag fixed at request time decides whether errors
 * show as a dialog or a toast, and whether an empty result closes the screen.
 */
package app.invitation

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse

class InvitationIncomeCallback(
    private val presenter: InvitationIncomePresenter,
    private val refresh: Boolean
) : CommonUtils() {
    override fun onEvent(code: Int, message: String?) {
        if (refresh) {
            presenter.view.showDialog(message)
        } else {
            // The failed page is asked for again by the next load-more.
            presenter.pageNum--
            presenter.view.showToast(message)
        }
    }

    /**
     * Same split as onEvent: refresh errors show a dialog, while load-more errors roll pageNum
     * back and show a toast.
     */
    override fun onVerbose(code: Int, message: String?) {
        if (refresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.pageNum--
            presenter.view.showToast(message)
        }
        presenter.view.showLoading()
    }

    override fun onResult(data: Any?) {
        val response = data as JoinInvitationIncomeResponse?
        val view = presenter.view
        view.showPayFailure()
        if (refresh) {
            view.hideLoading()
        } else {
            view.showPaySuccess()
        }
        if (response != null) {
            view.showIncome(response.getData(), refresh)
            // Only an empty first page closes the screen; an empty later page is still passed to
            // showIncome and the screen stays.
            if (refresh && CommonUtils.isCollectionEmpty(response.getData())) {
                view.navigateBack()
            }
        }
    }
}
