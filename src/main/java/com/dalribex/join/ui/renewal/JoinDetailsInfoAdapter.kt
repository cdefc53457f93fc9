/*
 * Shows a list of title and value pairs as two-column rows built in code. setData replaces the
 * whole list and redraws it. onBindViewHolder copies one item's title and value into the row's two
 * text views.
 */
package com.dalribex.join.ui.renewal

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.join.data.beans.JoinDetail

/**
 * The order's detail rows: title on the left, value on the right.
 */
class JoinDetailsInfoAdapter(private val context: Context) : RecyclerView.Adapter<JoinDetailsInfoAdapter.ViewHolder>() {

    val items = ArrayList<JoinDetail>()

    /**
     * A null list leaves the adapter empty instead of keeping the old rows.
     */
    fun setData(data: List<JoinDetail>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // RecyclerView.LayoutParams, so the row fills the list's width and wraps its height.
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val titleView = TextView(context)
        // Width 0 with weight 1 on both views splits the row into two equal halves, whatever the
        // length of either text.
        row.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val valueView = TextView(context)
        valueView.gravity = Gravity.END
        row.addView(valueView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return ViewHolder(row, titleView, valueView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        holder.valueView.text = item.value
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(row: LinearLayout, val titleView: TextView, val valueView: TextView) : RecyclerView.ViewHolder(row)
}
