/*
 * Handles the reply to one ride-history page request. On failure, a swipe refresh shows a dialog,
 * while a load-more shows a toast and steps pageNum back by one. On success with non-empty data,
 * an ActionCallbacks of type 7 runs on an io thread. RouteObserver then shows presenter.rideOrders
 * on the main thread once that work completes. With empty data, a refresh clears the list and
 * navigateBack is called.
 */
package app.historyroute

import app.dispatch.ActionCallbacks
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RouteCallback(val presenter: HistoryRoutePresenter,
                    val isSwipe: Boolean) : CommonUtils() {

    override fun onVerbose(errorCode: Int, message: String?) {
        if (isSwipe) {
            presenter.view.showDialog(message)
        } else {
            // The failed page is asked for again by the next load-more.
            presenter.pageNum--
            presenter.view.showToast(message)
        }
        presenter.view.showLoading()
    }

    override fun onEvent(code: Int, message: String?) {
        if (isSwipe) {
            presenter.view.showDialog(message)
        } else {
            // This is the same rollback as in onVerbose. For example, a failed request for page 3
            // leaves pageNum at 2, so the next load-more asks for page 3 again.
            presenter.pageNum--
            presenter.view.showToast(message)
        }
    }

    public override fun onResult(any: Any?) {
        val response = any as HistoryRouteResponse?
        presenter.view.showPayFailure()
        if (isSwipe) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showPaySuccess()
        }
        if (response != null) {
            if (!CommonUtils.isCollectionEmpty(response.data)) {
                Observable.create(
                    ActionCallbacks(7, presenter, response)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RouteObserver(presenter, isSwipe))
            }
            // This is checked apart from the branch above, and a null response skips both checks.
            if (CommonUtils.isCollectionEmpty(response.data)) {
                // A first page with nothing clears the rides listed before.
                if (isSwipe) presenter.view.showRideOrders(ArrayList(), isSwipe)
                presenter.view.navigateBack()
            }
        }
    }
}
