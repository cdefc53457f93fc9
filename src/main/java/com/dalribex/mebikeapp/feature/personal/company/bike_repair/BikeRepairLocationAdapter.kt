/*
 * Binds each repair part to a grid cell, showing its icon and name and a border that marks whether
 * it is selected. A tap on a cell's root view reports the position to itemClickListener, which
 * BikeRepairActivity uses to toggle the part.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.BikeRepairLocationResponse
import com.mmuu.travel.client.R

/**
 * Description 个人报障部位选择
 */
class BikeRepairLocationAdapter(
    context: Context,
    listSource: MutableList<BikeRepairLocationResponse>,
    layoutId: Int,
) : BaseCommonAdapter<BikeRepairLocationResponse>(context, listSource, layoutId) {

    @Override
    override fun convert(holder: BaseViewHolder?, list: MutableList<BikeRepairLocationResponse>?, i: Int) {
        if (list != null) {
            val data: BikeRepairLocationResponse? = list[i]
            if (data != null) {
                holder?.setImageRes(R.id.backgroundImageView, data.resId)
                holder?.setText2(R.id.introduceTextView, data.introduce)
                // Both branches must set the border because it is the only selection cue, and
                // recycled cells would otherwise keep the previous item's border.
                if (data.isSelect) {
                    holder?.setBackgroundRes(R.id.backgroundImageView, R.drawable.radius_stroke_main_color)
                } else {
                    holder?.setBackgroundRes(R.id.backgroundImageView, R.drawable.radius_stroke_line_two_color)
                }
            }
        }
        // A new listener is set on every bind, so it reports the position of the item currently
        // shown; if no itemClickListener is set, a tap does nothing.
        holder?.rootView?.setOnClickListener {
            itemClickListener?.onItemClick(i)
        }
    }
}
