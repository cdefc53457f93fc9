/*
 * Handles the answer to the paid order query. A non-null answer clears payOrderNo, tells the view
 * that payment finished and reloads the screen quietly. Failures are ignored, and payOrderNo stays
 * set.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils

/**
 * The paid order is confirmed: the pending order number is dropped and the screen reloads.
 */
class OrderStatusCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
    }

    override fun onResult(data: Any?) {
        if (data == null) return
        presenter.payOrderNo = null
        presenter.view.onPayFinished()
        presenter.loadMireBexData(false)
    }
}
