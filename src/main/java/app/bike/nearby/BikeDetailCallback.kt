/*
 * Handles the reply to the bike lookup started by NearBikePresenter.searchNearbyBikes. A failure
 * shows the server message and ends the loading state. A success also ends loading, then takes one
 * of two branches. With a held order, the bike details become a MarkerBean for onBikeFound.
 * Without one, the raw details go to showBikeInfo.
 */
package app.bike.nearby

import app.camera.capture.CaptureFileHelper
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

class BikeDetailCallback(@JvmField val presenter: NearBikePresenter) : CommonUtils() {
    override fun onEvent(code: Int, message: String?) {
        val nearBikePresenter = presenter
        AppUtils.showToast(message)
        // The failure path needs a non-null view, or it throws.
        nearBikePresenter.view!!.onBikeLoadFailed()
    }

    override fun onResult(data: Any?) {
        val bean = data as BikeDetailsResponse.DataBean?
        val presenter = presenter
        // The load has ended: the view's hide (onBikeLoadFailed) drops the loading dialog.
        presenter.view!!.onBikeLoadFailed()
        // hasActiveOrder and remainSecond are set by ProcessingOrderCallback and
        // CancelOrderCallback.
        if (presenter.hasActiveOrder) {
            val view = presenter.view
            // If an order is held but the bean is null, nothing is shown beyond the loading hide.
            if (bean != null) {
                val bean2 = MarkerBean()
                // Latitude is taken at index 1 and longitude at index 0 of centerLocation, the
                // same order SearchBikeCallback reads.
                bean2.latitude = (CaptureFileHelper.getCenterLocationAt(bean, 1, "get(...)") as Number).toDouble()
                val o2 = bean.centerLocation[0]
                bean2.longitude = (o2 as Number).toDouble()
                bean2.isPrice0 = bean.is0RMB
                bean2.isHalfPrice = bean.halfPriceType
                bean2.plateNo = bean.plateNo
                bean2.operationId = bean.operateAreaId
                bean2.bikeId = bean.bikeId
                bean2.discount = bean.discount
                bean2.iconType = 1
                view!!.onBikeFound(presenter.remainSecond, bean2, bean)
            }
        } else {
            // With no held order, the view gets the details even when they are null.
            presenter.view!!.showBikeInfo(bean)
        }
    }
}
