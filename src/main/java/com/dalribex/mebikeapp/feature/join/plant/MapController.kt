/*
 * Binds period choices into chip rows. Selection is read from each item's isClick flag, so the
 * screen changes the selection by updating the items and rebinding.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.ItemStringResponse
import com.mmuu.travel.client.R

/**
 * The join-period chips (one, two, three years); the selected one is framed in the main colour.
 */
class MapController(context: Context?, list: List<ItemStringResponse>?, layoutId: Int) :
    BaseCommonAdapter<ItemStringResponse>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<ItemStringResponse>?, position: Int) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.joinDateTv, item.name)
        // Both backgrounds are set explicitly, so a recycled chip never keeps the frame of an item
        // that was selected earlier.
        holder.setBackgroundRes(
            R.id.joinDateTv,
            if (item.isClick) R.drawable.radius_main_color_storke_bg else R.drawable.radius_stroke_line_two_color
        )
    }
}
