package app.historyroute

import uf.r_2
import wf.b_2

class RouteObserver(val presenter: HistoryRoutePresenter,
                    val isSwipe: Boolean) : r_2<Any> {

    override fun onSubscribe(d: b_2) {

    }

    override fun onNext(t: Any) {

    }

    override fun onError(e: Throwable) {

    }

    /**
     * Only completion acts: it shows presenter.rideOrders. Next and error events are ignored.
     */
    override fun onComplete() {
        presenter.view.showRideOrders(presenter.rideOrders, isSwipe)
    }
}
