/*
 * Fills each invoice history row with the record's ready-made strings for type, paper type,
 * content, time and amount.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse
import com.mmuu.travel.client.R

/**
 * One invoice record per row: type, paper type, content, time and amount.
 */
class InvoiceHistoryAdapter(
    context: Context?,
    list: List<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>?
) : BaseCommonAdapter<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>(context, list, R.layout.item_invoice_history) {

    /**
     * If the list or the holder is null, it returns without binding, and the row keeps its earlier
     * content.
     */
    override fun convert(
        holder: BaseViewHolder?,
        datas: List<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>?,
        position: Int
    ) {
        val item = datas?.get(position) ?: return
        holder ?: return
        // Values are shown exactly as the server sent them; no formatting happens here.
        holder.setText2(R.id.tv_invoice_type, item.invoiceTypeStr)
        holder.setText2(R.id.tv_paper_type, item.paperTypeStr)
        holder.setText2(R.id.tv_invoice_content, item.invoiceContent)
        holder.setText2(R.id.tv_date_time, item.makeTime)
        holder.setText2(R.id.tv_amount, item.amountStr)
    }
}
