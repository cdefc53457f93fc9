/*
 * Ignores emitted items and errors; only on completion does it pass the presenter's rideOrders and
 * the swipe flag to the view.
 */
package app.historyroute

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RouteObserver(val presenter: HistoryRoutePresenter,
                    val isSwipe: Boolean) : Observer<Any?> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Any) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        presenter.view.showRideOrders(presenter.rideOrders, isSwipe)
    }
}
