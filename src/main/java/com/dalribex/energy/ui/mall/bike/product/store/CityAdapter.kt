/*
 * RecyclerView adapter over an optional list of cities, one CheckedTextView per city showing its
 * name and checked flag. Taps go to a BikeCityFilterClickListener with this adapter and the row
 * position.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The cities of the store filter; a tap checks one city and reports it.
 */
class CityAdapter : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    /**
     * Null counts as no rows; the choice lives in the items' checked flags, and the views copy
     * them only when bound.
     */
    var cities: MutableList<StoreCityFilterData>? = null

    var onCityClick: ((StoreCityFilterData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = CheckedTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list binds nothing, though getItemCount would then already be 0.
        val city = cities?.get(position) ?: return
        holder.textView.text = city.cityName
        holder.textView.isChecked = city.checked
        // The listener is rebuilt on every bind so its position matches the row now shown.
        holder.textView.setOnClickListener(BikeCityFilterClickListener(holder.textView, this, position))
    }

    override fun getItemCount(): Int = cities?.size ?: 0

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
