/*
 * Binds each InvoiceBo into a history row, filling its text fields from the item's values and
 * sending taps to onItemClickListener.
 */
package com.dalribex.invoice.ui.history

import android.annotation.SuppressLint
import com.dalribex.invoice.data.entity.InvoiceBo
import com.dalribex.invoice.databinding.ItemInvoiceHistoryBinding
import com.velnono.common.project.ui.adapter.BaseViewBindingAdapter

class InvoiceHistoryAdapter : BaseViewBindingAdapter<InvoiceBo, ItemInvoiceHistoryBinding>() {

    var onItemClickListener: ((InvoiceBo) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(binding: ItemInvoiceHistoryBinding, item: InvoiceBo) {
        binding.run {
            // A null createTime shows as empty text.
            tvDateTime.text = item.createTime ?: ""
            tvInvoiceType.text = item.payTypeWords
            tvPaperType.text = item.paperTypeWords
            // The amount is followed by 元; for example, 12.5 shows as 12.5元.
            tvAmount.text = "${item.invoiceAmount}元"
            tvStatus.text = item.invoiceStatusWords
            tvInvoiceContent.text = item.invoiceContent
            // The listener is read at click time, so setting it after binding still takes effect;
            // while it is null, taps do nothing.
            root.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }

}
