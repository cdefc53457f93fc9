/*
 * Rebuilds the presenter's reservation state from a running-order query.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import app.util.CommonUtils

class ProcessingOrderQueryCallback(val presenter: NearBikePresenter) :
    CommonUtils() {
    override fun onResult(o: Any?) {
        val data = o as ProcessingOrderResponse.DataBean?
        if (data == null) {
            return
        }
        // Any non-null data first clears hasOrder. Only status 4 with time left restores the
        // order: status 4 with remainSecond 0 stores 0 and leaves hasOrder false.
        presenter.hasOrder = false
        if (data.getOrderStatus() == 4) {
            val remainSecond: Int = data.getRemainSecond()
            presenter.remainSecond = remainSecond
            if (remainSecond <= 0) {
                return
            }
            presenter.hasOrder = true
            val bikeId = data.getBikeId()
            presenter.nearBikeView.showProcessingOrder(remainSecond, bikeId)
            // The order number is stored only for a restored order, after the view has been shown.
            presenter.pendingOrderNo = data.getOrderNo()
        }
    }
}
