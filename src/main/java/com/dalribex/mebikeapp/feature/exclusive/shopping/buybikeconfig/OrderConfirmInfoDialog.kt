/*
 * Shows a full-width cost breakdown taken from the arguments bundle. The arguments are read once
 * in setupViews, while the listener is read only when the buy button is pressed, so it can be set
 * any time before that.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.databinding.DialogOrderConfirmInfoBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import screen.ScreenUtils

/**
 * 费用明细: the total ("totalMoney") and the line items ("infoList") of the order; the buy button
 * closes the dialog and reports to [listener].
 */
class OrderConfirmInfoDialog : BaseViewBindingDialog<DialogOrderConfirmInfoBinding>() {

    private var listener: OrderConfirmDialogListener? = null

    override fun getDialogWidth(): Int = ScreenUtils.getScreenSize()[0]

    fun setOnConfirmListener(listener: OrderConfirmDialogListener?) {
        this.listener = listener
    }

    override fun setupViews() {
        // Missing arguments give a total of 0.0 and an empty list instead of a crash; for example,
        // a total of 12.5 is shown as ￥12.5.
        val totalMoney = arguments?.getDouble("totalMoney") ?: 0.0
        val infoList = arguments?.getParcelableArrayList<OrderConfirmItemBean>("infoList") ?: ArrayList()
        binding.totalMoneyTextView.text = "￥$totalMoney"
        binding.infoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.infoRecyclerView.adapter = OrderConfirmInfoAdapter(requireContext(), infoList)
        binding.confirmButton.setOnClickListener {
            // Dismisses first, so the dialog is already closing when the listener reacts; with no
            // listener, the button only closes the dialog.
            dismiss()
            listener?.onConfirm()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    interface OrderConfirmDialogListener {
        fun onConfirm()
    }
}
