package com.dalribex.energy.ui.rent.mall.order

import com.dalribex.energy.dialog.RentOrderDateSelectDialog

/**
 * Takes the pick-up time chosen for taking the bike at the store and recalculates the price.
 */
class MelsaRexTakeBikeInfoLayoutCallback(private val activity: MelsaRexConfirmOrderActivity) : RentOrderDateSelectDialog.DateSelectCallback {

    override fun onDateSelected(date: String) {
        val viewModel = activity.viewModel
        viewModel.pickUpTime = date
        viewModel.calculateRentData()
    }
}
