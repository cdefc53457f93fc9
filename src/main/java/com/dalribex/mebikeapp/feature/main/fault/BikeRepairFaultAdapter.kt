/*
 * Binds one fault-type entry per row: its picture goes into backgroundImageView, its desc into
 * introduceTextView, and the border is the main-color stroke when isSelect is true, else the
 * line-color stroke. The adapter keeps no selection of its own, so isSelect must be changed
 * elsewhere and the row rebound to show it.
 */
package com.dalribex.mebikeapp.feature.main.fault

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.mmuu.travel.client.R

class BikeRepairFaultAdapter protected constructor() : BaseCommonAdapter<TroubleTypeMoreResponse.DataBean>(
    null, null, 0
) {

    override fun convert(holder: BaseViewHolder?, data: MutableList<TroubleTypeMoreResponse.DataBean>?, position: Int) {
        data?.get(position)?.let { dataBean ->
            holder?.loadImageUrl(R.id.backgroundImageView, dataBean.picture)
            holder?.setText2(R.id.introduceTextView, dataBean.desc)
            if(dataBean.isSelect){
                holder?.setBackgroundRes(R.id.backgroundImageView, R.drawable.radius_stroke_main_color)
            } else {
                holder?.setBackgroundRes(R.id.backgroundImageView,
                    R.drawable.radius_stroke_line_two_color
                )
            }
        }
        // The click only passes the position on, and the listener is set even when data is null.
        holder?.rootView?.setOnClickListener { itemClickListener?.onItemClick(position) }
    }
}
