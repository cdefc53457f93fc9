/*
 * Builds each price-scheme card in code as a ConstraintLayout that holds a vertical column of
 * name, price and original price, and binds it from items. Selection comes from each scheme's
 * checked flag. Clicks go to a RentBikeSchemeClickListener that is given the card, this adapter
 * and the position.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.data.entity.rent.RentBikeSchemeData

/**
 * The price schemes of a rental bike, one card each; the checked one is selected and a tap
 * reports the scheme picked.
 */
class RentBikeSchemeAdapter : RecyclerView.Adapter<RentBikeSchemeAdapter.ViewHolder>() {

    /**
     * Filled by the caller, who must notify the adapter after changing it; positions index
     * straight into this list.
     */
    val items = ArrayList<RentBikeSchemeData>()

    var onItemClick: ((RentBikeSchemeData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val item = ConstraintLayout(context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val nameView = TextView(context)
        val priceView = TextView(context)
        val originalPriceView = TextView(context)
        column.addView(nameView)
        column.addView(priceView)
        column.addView(originalPriceView)
        item.addView(column, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ViewHolder(item, nameView, priceView, originalPriceView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scheme = items[position]
        holder.nameView.text = scheme.priceName
        // Missing parts become empty strings, so a scheme with price "99" and no unit shows "99/".
        holder.priceView.text = "${scheme.realPriceStr ?: ""}/${scheme.unit ?: ""}"
        holder.originalPriceView.text = scheme.originalPriceStr
        // Only checked == 1 selects the card; any other value clears the state a recycled card may
        // still carry.
        holder.item.isSelected = scheme.checked == 1
        holder.item.setOnClickListener(RentBikeSchemeClickListener(holder.item, this, position))
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val item: ConstraintLayout, val nameView: TextView, val priceView: TextView, val originalPriceView: TextView) : RecyclerView.ViewHolder(item)
}
