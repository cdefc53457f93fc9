/*
 * RecyclerView adapter over an optional list of distance filters, showing each desc with its
 * checked flag. Taps go to a BikeDistanceFilterClickListener with this adapter and the row
 * position.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The distances of the store filter; a tap checks one distance and reports it.
 */
class DistanceAdapter : RecyclerView.Adapter<DistanceAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows; the chosen entry is held in the items' checked flags, which the
     * views copy when bound.
     */
    var distances: MutableList<StoreDistanceFilterData>? = null

    var onDistanceClick: ((StoreDistanceFilterData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = CheckedTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list binds nothing.
        val distance = distances?.get(position) ?: return
        holder.textView.text = distance.desc
        holder.textView.isChecked = distance.checked
        // Rebuilt on every bind, so the listener carries the position of the row now shown.
        holder.textView.setOnClickListener(BikeDistanceFilterClickListener(holder.textView, this, position))
    }

    override fun getItemCount(): Int = distances?.size ?: 0

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
