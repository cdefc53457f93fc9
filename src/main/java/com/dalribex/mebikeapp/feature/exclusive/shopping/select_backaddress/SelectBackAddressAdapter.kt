/*
 * Turns a list of map search results into two-line rows for a list screen. BaseCommonAdapter calls
 * convert once per visible position and passes it the whole list.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.content.Context
import com.amap.api.services.core.PoiItem
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

/**
 * Points of interest around the map centre: name on the first line, the address parts (province,
 * city, district, snippet) joined on the second. Rows reuse the power station item layout.
 */
class SelectBackAddressAdapter(context: Context, data: List<PoiItem>) :
    BaseCommonAdapter<PoiItem>(context, data, R.layout.item_power_station) {

    override fun convert(holder: BaseViewHolder, datas: List<PoiItem>, position: Int) {
        val item = datas[position]
        holder.setText2(R.id.siteNameTextView, item.title ?: "")
        // Each null part becomes an empty string, so a result with only province "A" and snippet
        // "B" shows "AB" and never the word null.
        holder.setText2(
            R.id.siteAddressTextView,
            (item.provinceName ?: "") + (item.cityName ?: "") + (item.adName ?: "") + (item.snippet ?: "")
        )
    }
}
