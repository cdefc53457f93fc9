/*
 * Renders each lease duration as a text cell. Its isClick flag switches the cell between the
 * highlighted border style and the plain white style.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectColorResponse
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

class RentTimeAdapter : BaseCommonAdapter<CalraNoSelectColorResponse.DataBean.LeaseDurationListBean> {

    constructor() : super(null, null, 0)
    constructor(context: Context?, mData: List<CalraNoSelectColorResponse.DataBean.LeaseDurationListBean>, layoutId: Int) : super(context, mData, layoutId)


    /**
     * If the list or the entry is null, binding is skipped and the recycled view keeps its old
     * content. When an entry is bound, both branches set the background and the text color, so a
     * reused cell does not keep a previous highlight.
     */
    override fun convert(holder: BaseViewHolder?, data: MutableList<CalraNoSelectColorResponse.DataBean.LeaseDurationListBean>?, position: Int) {
        if (data == null) return
        val itemData: CalraNoSelectColorResponse.DataBean.LeaseDurationListBean? = data[position]
        if (itemData == null) return
        holder?.setText2(R.id.rentTimeTv, itemData.desc)
        if (itemData.isClick) {
            holder?.setBackgroundRes(R.id.rentTimeTv, R.drawable.radius_stroke_main_color)
            holder?.setTextColor2(R.id.rentTimeTv, ResourceUtils.getColor(R.color.focus_text_color))
        } else {
            holder?.setTextColor2(R.id.rentTimeTv, ResourceUtils.getColor(R.color.text_first_color))
            holder?.setBackgroundRes(R.id.rentTimeTv, R.drawable.radius_white_shape)

        }
    }
}
