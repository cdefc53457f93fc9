/*
 * Confirming the delete dialog asks the activity's view model to delete the address by id and
 * passes the row position on for the result.
 */
package com.dalribex.energy.ui.mall.address.list

import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import listener.DialogActionListener

class DeleteAddressConfirmListener(
    val activity: ShippingAddressListActivity,
    val entity: SearchAddressPoiEntity,
    val position: Int
) : DialogActionListener() {
    override fun onConfirm() {
        val viewModel = activity.getViewModel()
        viewModel.deleteAddress(entity.addressId, position)
    }
}
