/*
 * Binds each detail group as a card. The title is set directly and the group's rows are shown by a
 * nested RecyclerView.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import com.mmuu.travel.client.R

/**
 * One card per detail group: its title and its rows (InvoiceHistoryDetailsChildAdapter).
 */
class InvoiceHistoryDetailsAdapter(context: Context?, list: List<InvoiceHistoryDetailsResponse.DataBean>?) :
    BaseCommonAdapter<InvoiceHistoryDetailsResponse.DataBean>(context, list, R.layout.item_invoice_history_details) {

    override fun convert(holder: BaseViewHolder?, datas: List<InvoiceHistoryDetailsResponse.DataBean>?, position: Int) {
        // A null list or holder skips the bind.
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.groupTitleTextView, item.title)
        // A new layout manager and child adapter are set on every bind, so a recycled card never
        // keeps the rows of the group it showed before.
        val recyclerView = holder.rootView.findViewById<RecyclerView>(R.id.childRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = InvoiceHistoryDetailsChildAdapter(
            context, item.invoiceDetailList, R.layout.item_invoice_history_details_child
        )
    }
}
