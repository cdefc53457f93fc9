package com.dalribex.energy.ui.rent.mall.order

import com.dalribex.energy.dialog.RentOrderDateSelectDialog

/**
 * Takes the time chosen for delivering the bike and recalculates the price.
 */
class MelsaRexSendBikeInfoLayoutCallback(private val activity: MelsaRexConfirmOrderActivity) : RentOrderDateSelectDialog.DateSelectCallback {

    override fun onDateSelected(date: String) {
        val viewModel = activity.viewModel
        viewModel.pickUpTime = date
        viewModel.calculateRentData()
    }
}
