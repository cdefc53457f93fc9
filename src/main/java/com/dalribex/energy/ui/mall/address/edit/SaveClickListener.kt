/*
 * Checks the edit form when save is tapped, in the order name, phone, selected area, and shows a
 * prompt for the first empty field. When all are filled, it writes the form onto the activity's
 * editingAddress and starts the view model's save in a coroutine.
 */
package com.dalribex.energy.ui.mall.address.edit

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.velnono.base.R
import kotlinx.coroutines.launch
import utils.show

class SaveClickListener(
    private val view: TextView,
    private val activity: ShippingAddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // ignore repeated clicks within one second
        val lastClickTime = (this.view.getTag(R.id.view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= 1000) return

        val name = activity.binding.etName.text.toString()
        if (name.isEmpty()) {
            "请填写收货人姓名".show()
        } else {
            val phone = activity.binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                "请填写手机号码".show()
            } else {
                val address = activity.binding.tvSelectArea.text.toString()
                if (address.isEmpty()) {
                    "请选择收货地址".show()
                } else {
                    val detailedAddress = activity.binding.etAddressDetail.text.toString()
                    val checked = activity.binding.cbDefaultAddress.isChecked

                    // apply changes editingAddress itself and returns that same object, so the
                    // activity keeps the edits even if the save fails. When editingAddress is
                    // null, nothing is saved and no prompt appears.
                    val cloneAddress = activity.editingAddress?.apply {
                        mobile = phone
                        userName = name
                        this.detailedAddress = detailedAddress
                        defaultFlag = if (checked) 1 else 0
                    }

                    cloneAddress?.let {
                        // saveAddress is a suspend function, so it needs a coroutine, and
                        // viewModelScope cancels it when the view model is cleared.
                        activity.viewModel.viewModelScope.launch {
                            activity.viewModel.saveAddress(it)
                        }
                    }
                }
            }
        }
        // Reached on every path past the time check, including failed checks, so a rejected save
        // also starts a new one-second window.
        this.view.setTag(R.id.view_click_tag, currentTime)
    }
}
