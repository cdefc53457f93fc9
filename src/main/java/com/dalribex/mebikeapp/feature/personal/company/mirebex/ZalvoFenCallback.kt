/*
 * Expects the order data itself, as ChangeOrderCallback hands it to its delegate, rather than the
 * whole response. It stores the order number and id on the presenter and shows the success dialog.
 * Failures become toasts, and null data does nothing.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.SubmitChangeBatteryResponse

/**
 * The free battery change order is created: its number and id are kept and the success dialog
 * shows.
 */
class ZalvoFenCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
        presenter.view.showToast(message)
    }

    override fun onResult(data: Any?) {
        val order = data as SubmitChangeBatteryResponse.DataBean? ?: return
        presenter.changeOrderNo = order.orderNo
        presenter.changeOrderId = order.changeOrderId
        presenter.view.showSubmitSuccessDialog()
    }
}
