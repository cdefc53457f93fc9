/*
 * Routes one checked-change callback to one of four screens, chosen by kind, and casts target to
 * that screen's type: 0 is the available-order page's select-all box, 1 and 2 are boxes on the
 * payment-finished screen and the lock reminder dialog, and any other kind refreshes the
 * other-certificate input screen's confirm button.
 */
package com.dalribex.invoice.ui.order.available

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.dalribex.invoice.databinding.FragmentAvailableOrderBinding
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.LockRemindDialog
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.OtherCertificateInputDataActivity
import com.mmuu.travel.client.R

class AvailableOrderCheckedListener(
    private val kind: Int,
    private val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AvailableOrderFragment
                val bottomLayout = (fragment.binding as FragmentAvailableOrderBinding).layoutBottom
                // Acting only while the select-all button is pressed means a change made in code
                // while it isn't pressed does nothing here.
                if (bottomLayout.rbSelectAll.isPressed) {
                    val viewModel = fragment.viewModel
                    // Flips the stored state rather than reading isChecked, with null counted as
                    // false, so a first press sets every item selected.
                    val selectAll = !(viewModel.selectAllState.value ?: false)
                    viewModel.selectAllState.value = selectAll
                    for (item in viewModel.items) {
                        item.selected = selectAll
                    }
                    // The same steps as AvailableOrderViewModel.handleSelectAll, except that this
                    // path toggles instead of first comparing with a requested state.
                    viewModel.userSelectedAll = true
                    viewModel.orderItems.value = viewModel.items
                    viewModel.requestAmountWithDebounce()
                }
            }

            1 -> {
                val activity = (target as PayFinishActivity)
                // Only checking clears the other box; unchecking leaves it as it is.
                if (isChecked) {
                    activity.dissatisfiedCheckBox.isChecked = false
                }
            }

            2 -> {
                val dialog = (target as LockRemindDialog)
                // The text uses the first text color while checked and the third text color while
                // unchecked.
                dialog.checkBox.setTextColor(
                    if (isChecked) {
                        ContextCompat.getColor(dialog.requireContext(), R.color.text_first_color)
                    } else {
                        ContextCompat.getColor(dialog.requireContext(), R.color.text_third_color)
                    }
                )
            }

            else -> {
                // The cast throws ClassCastException if target is not that activity.
                target as OtherCertificateInputDataActivity
                target.updateConfirmButton()
            }
        }
    }

}
