/*
 * Turns a tap on an order row into a request to flip that order's selection, passed to the
 * adapter's onItemCheckedChanged callback with the row's current position.
 */
package com.dalribex.invoice.ui.order.available

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.invoice.data.entity.InvoiceOrderItemBo

class OrderItemClickListener(
    private val viewHolder: AvailableOrderAdapter.NormalViewHolder,
    private val adapter: AvailableOrderAdapter,
    private val item: InvoiceOrderItemBo,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = viewHolder.bindingAdapterPosition
        // A row that is no longer bound to the adapter has no position, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemCheckedChanged?.invoke(
            position,
            !item.selected
        )
    }

}
