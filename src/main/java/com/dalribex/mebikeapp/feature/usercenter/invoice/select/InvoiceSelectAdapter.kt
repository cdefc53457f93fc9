/*
 * Binds each invoiceable order's title, time, amount and check icon, and attaches a click listener
 * to the whole row. The selection state lives in each item's isSelect, so after it changes the
 * screen calls notifyDataChanged to redraw.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.content.Context
import android.view.View
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse
import com.dalribex.mebikeapp.feature.appeal.AppealClickListener
import com.mmuu.travel.client.R

/**
 * Invoiceable orders with a check box each; a tap reports the position to [listener]
 * (AppealClickListener case 4). [allSelected] tells whether every order of the server is loaded.
 */
class InvoiceSelectAdapter(context: Context?, list: List<InvoiceSelectResponse.DataBean.InvoiceListBean>?) :
    BaseCommonAdapter<InvoiceSelectResponse.DataBean.InvoiceListBean>(context, list, R.layout.item_invoice_select) {

    var listener: OnItemSelectListener? = null
    var allSelected = false

    override fun convert(
        holder: BaseViewHolder?,
        datas: List<InvoiceSelectResponse.DataBean.InvoiceListBean>?,
        position: Int
    ) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.invoiceOrderTitleTv, item.title)
        holder.setText2(R.id.invoiceOrderTimeTv, item.orderTime)
        // The amount is shown with a plain toString and no currency formatting.
        holder.setText2(R.id.invoiceOrderAmountTv, item.invoiceAmount.toString())
        // The icon follows isSelect, so a redraw is what makes a selection change visible.
        holder.setImageRes(
            R.id.invoiceSelectIv,
            if (item.isSelect) R.mipmap.selected_icon else R.mipmap.unselected_icon
        )
        // The listener is bound with the row's position at bind time.
        holder.rootView.setOnClickListener(AppealClickListener(position, 4, this))
    }

    /** Redraws every row after the selection changed. */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    interface OnItemSelectListener {
        fun onInvoiceSelected(position: Int)
    }
}
