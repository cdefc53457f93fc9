/*
 * Passes a date chosen in RentOrderDateSelectDialog to the confirm-order view model as pickUpTime
 * and recalculates the price; it does nothing unless activity is a MelsaRexConfirmOrderActivity.
 */
package com.dalribex.energy.ui.rent.mall.order

import androidx.fragment.app.FragmentActivity
import com.dalribex.energy.dialog.RentOrderDateSelectDialog

/**
 * Takes the time chosen for delivering the bike and recalculates the price.
 */
class MelsaRexSendBikeInfoLayoutCallback(private val activity: FragmentActivity?) : RentOrderDateSelectDialog.DateSelectCallback {

    override fun onDateSelected(date: String) {
        val viewModel = (activity as? MelsaRexConfirmOrderActivity)?.viewModel ?: return
        viewModel.pickUpTime = date
        viewModel.calculateRentData()
    }
}
