/*
 * Renders each use type as a card with a title and a description. isSelected chooses the check
 * mark, background, icon and text colors. Selected cards use clickImg and white text; other cards
 * use unClickImg with the normal text colors.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectIUseTypeResponse
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

class UseTypeSelectAdapter : BaseCommonAdapter<CalraNoSelectIUseTypeResponse.DataBean> {

    constructor() : super(null, null, 0)
    constructor(context: Context?, mData: List<CalraNoSelectIUseTypeResponse.DataBean>, layoutId: Int) : super(context, mData, layoutId)


    /**
     * Binding is skipped when the list or the entry is null. Otherwise both branches set the check
     * mark, background, icon and both text colors, so a recycled card shows only its own state.
     */
    override fun convert(holder: BaseViewHolder?, data: MutableList<CalraNoSelectIUseTypeResponse.DataBean>?, position: Int) {
        if (data == null) return
        val itemData: CalraNoSelectIUseTypeResponse.DataBean? = data[position]
        if (itemData == null) return
        if (itemData.isSelected) {
            holder?.setVisible(R.id.buySelectedIv, true)
            holder?.setImageRes(R.id.mainBgIv, R.drawable.radius_solid_7d848b)
            holder?.loadImageUrl(R.id.buyIconIv, itemData.clickImg)
            holder?.setTextColor2(R.id.buyTitleTv, ResourceUtils.getColor(R.color.white_color))
            holder?.setTextColor2(R.id.buyDetailTv, ResourceUtils.getColor(R.color.white_color))
        } else {
            holder?.setVisible(R.id.buySelectedIv, false)
            holder?.setImageRes(R.id.mainBgIv, R.drawable.stroke_line_color)
            holder?.loadImageUrl(R.id.buyIconIv, itemData.unClickImg)
            holder?.setTextColor2(R.id.buyTitleTv, ResourceUtils.getColor(R.color.text_first_color))
            holder?.setTextColor2(R.id.buyDetailTv, ResourceUtils.getColor(R.color.text_second_color))

        }

        // The title and description are set after the state styling and are the same for both
        // states.
        holder?.setText2(R.id.buyTitleTv, itemData.productTitle)
        holder?.setText2(R.id.buyDetailTv, itemData.prodDesc)


    }
}
