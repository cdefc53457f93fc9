/*
 * Binds each point of interest to a name line and an address line. The address joins province,
 * city, district and snippet without separators, and any null part becomes an empty string, so a
 * missing city simply drops out.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.content.Context
import com.amap.api.services.core.PoiItem
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

/** Points of interest of the address picker: name, then province/city/district/snippet. */
class PoiAdapter(context: Context, data: List<PoiItem>, layoutId: Int) :
    BaseCommonAdapter<PoiItem>(context, data, layoutId) {

    override fun convert(holder: BaseViewHolder, datas: List<PoiItem>, position: Int) {
        val item = datas[position]
        holder.setText2(R.id.siteNameTextView, item.title ?: "")
        holder.setText2(
            R.id.siteAddressTextView,
            (item.provinceName ?: "") + (item.cityName ?: "") + (item.adName ?: "") + (item.snippet ?: "")
        )
    }
}
