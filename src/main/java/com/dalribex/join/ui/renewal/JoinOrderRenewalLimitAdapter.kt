/*
 * Lists renewal periods as centred text rows and keeps exactly one of them selected through each
 * Product's select flag. setData replaces the list. A tap marks the tapped item selected and
 * clears the rest. It then redraws every row and passes the tapped item's year to
 * onItemClickListener.
 */
package com.dalribex.join.ui.renewal

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.join.data.beans.Product

/**
 * The renewal periods to choose from. A tap selects that period and reports its year.
 */
class JoinOrderRenewalLimitAdapter(private val context: Context) : RecyclerView.Adapter<JoinOrderRenewalLimitAdapter.ViewHolder>() {

    val items = ArrayList<Product>()

    var onItemClickListener: ((Int) -> Unit)? = null

    fun setData(data: List<Product>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.name
        // The selected state comes from the item, so a recycled row shows the state of the item
        // now bound to it.
        holder.textView.isSelected = item.isSelect()
        holder.textView.setOnClickListener {
            // The position is read at click time, not bind time; NO_POSITION means the row no
            // longer maps to an item, so the tap is ignored.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // Only one period is selected at a time.
            items.forEachIndexed { index, product -> product.setSelect(index == current) }
            notifyDataSetChanged()
            // For example, tapping the second of three rows selects index 1 only and reports
            // items[1].year.
            onItemClickListener?.invoke(items[current].year)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
