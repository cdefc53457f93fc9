/*
 * Fills each row with the entry's businessId, nextDeductTime and batteryNo. It also exposes
 * onCloseRenewClick so the screen that shows the list can react to the close button.
 */
package com.dalribex.energy.ui.renew.manager

import com.dalribex.energy.data.entity.renew.AutoRenewListEntity
import com.dalribex.energy.databinding.LayoutRenewManagerItemBinding
import com.velnono.common.project.ui.adapter.BaseViewBindingAdapter

class RenewManagerAdapter : BaseViewBindingAdapter<AutoRenewListEntity, LayoutRenewManagerItemBinding>() {

    public var onCloseRenewClick: ((AutoRenewListEntity) -> Unit)? = null

    override fun convert(binding: LayoutRenewManagerItemBinding, item: AutoRenewListEntity) {
        binding.tvOrderNo.text = item.businessId
        binding.tvStartTime.text = item.nextDeductTime
        binding.tvBatteryNumber.text = item.batteryNo
        // A fresh listener is set on every bind, so the button in a recycled row refers to the
        // item that row now shows.
        binding.btnCloseRenew.setOnClickListener(CloseRenewClickListener(binding.btnCloseRenew, this, item))
    }
}
