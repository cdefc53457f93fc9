package com.dalribex.invoice.ui.order.available

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.invoice.data.entity.InvoiceOrderItemBo
import com.dalribex.invoice.databinding.IncludeRefreshFinishedBinding

/**
 * The orders that can be invoiced, each with a check box; once there is no more data a footer
 * says so. A tap on a row or its box reports the row and its wanted new state.
 */
class AvailableOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList = ArrayList<InvoiceOrderItemBo>()

    var noMoreData = false

    var onItemCheckedChanged: ((Int, Boolean) -> Unit)? = null

    override fun getItemViewType(position: Int): Int =
        if (position >= dataList.size) TYPE_FOOTER else TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val footer = IncludeRefreshFinishedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(footer)
        }
        val context = parent.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val checkBox = CheckBox(context)
        row.addView(checkBox)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val titleView = TextView(context)
        val timeView = TextView(context)
        column.addView(titleView)
        column.addView(timeView)
        row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val amountView = TextView(context)
        row.addView(amountView)
        return NormalViewHolder(row, checkBox, titleView, timeView, amountView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is NormalViewHolder) return
        val item = dataList[position]
        holder.checkBox.isChecked = item.selected
        holder.titleView.text = item.title
        holder.timeView.text = item.payTime
        holder.amountView.text = "${item.amount}元"
        holder.itemView.setOnClickListener(OrderItemClickListener(holder, this, item))
        holder.checkBox.setOnClickListener(OrderItemToggleListener(holder, this, item))
    }

    override fun getItemCount(): Int = dataList.size + if (noMoreData && dataList.isNotEmpty()) 1 else 0

    class NormalViewHolder(
        row: LinearLayout,
        val checkBox: CheckBox,
        val titleView: TextView,
        val timeView: TextView,
        val amountView: TextView
    ) : RecyclerView.ViewHolder(row)

    class FooterViewHolder(binding: IncludeRefreshFinishedBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FOOTER = 1
    }
}
