/*
 * Flips an order's selection on tap exactly as OrderItemClickListener does, asking the adapter's
 * onItemCheckedChanged callback for the opposite of the item's current selected flag.
 */
package com.dalribex.invoice.ui.order.available

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.invoice.data.entity.InvoiceOrderItemBo

class OrderItemToggleListener(
    private val viewHolder: AvailableOrderAdapter.NormalViewHolder,
    private val adapter: AvailableOrderAdapter,
    private val item: InvoiceOrderItemBo,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = viewHolder.bindingAdapterPosition
        // Taps on a row that has lost its adapter position are ignored.
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemCheckedChanged?.invoke(
            position,
            !item.selected
        )
    }

}
