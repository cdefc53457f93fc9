/*
 * Binds one repair record per row: its time, status text and damaged part. Status 0 colours the
 * status color_FF3939 and shows the cancel button, background image and bottom line. Any other
 * status uses text_third_color and hides all three. Each row registers its cancel button as a
 * child-click view tagged with the row position.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

class RepairListAdapter : BaseCommonAdapter<RepairListResponse.DataBean> {
    constructor() : super(null, null, 0)

    constructor(context: Context?, mData: List<RepairListResponse.DataBean>, layoutId: Int) : super(context, mData, layoutId)

    override fun convert(holder: BaseViewHolder?, list: List<RepairListResponse.DataBean>?, position: Int) {
        if (list == null) return
        val data = list[position]
        holder?.setText2(R.id.repairListTimeTv, data.createTime)
        holder?.setText2(R.id.repairListStateTv, data.maintainStatusText)
        holder?.setText2(R.id.repairListDescTv, data.damagedPart)
        // Every branch sets the colour and all three visibilities, so a reused holder shows the
        // state of its current record only.
        if (data.maintainStatus == 0) {
            holder?.setTextColor2(R.id.repairListStateTv, ResourceUtils.getColor(R.color.color_FF3939))
            holder?.setVisible(R.id.cancleButtonTv, true)
            holder?.setVisible(R.id.bikeDataBgIv, true)
            holder?.setVisible(R.id.bottomLineIv, true)
        } else {
            holder?.setTextColor2(R.id.repairListStateTv, ResourceUtils.getColor(R.color.text_third_color))
            holder?.setVisible(R.id.cancleButtonTv, false)
            holder?.setVisible(R.id.bikeDataBgIv, false)
            holder?.setVisible(R.id.bottomLineIv, false)
        }
        // Registered on every row, even when the button is hidden, so the child-click listener set
        // by the activity gets the position of the tapped row.
        holder?.setChildClickListener(this, R.id.cancleButtonTv, position)
    }

}
