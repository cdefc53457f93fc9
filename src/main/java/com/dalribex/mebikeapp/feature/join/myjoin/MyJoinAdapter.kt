/*
 * Binds one order to each list row: the amount, join time, bike image with a placeholder, and
 * status text, then styles the status by orderStatus. A null list or a null entry returns early,
 * so the row keeps whatever it was last bound to. Styling covers orderStatus values 0 to 7. A null
 * status, or any value outside that range, leaves the text colour as the view already had it.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

/**
 *
 * 我的订购列表
 */
class MyJoinAdapter(context: Context?, list: List<MyJoinResponse.DataBean.OrderBean?>?, layoutId: Int) : BaseCommonAdapter<MyJoinResponse.DataBean.OrderBean?>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, list: List<MyJoinResponse.DataBean.OrderBean?>?, position: Int) {
        if (list == null) return
        if (list[position] == null) return
        val bean = list[position]

        holder?.setText2(R.id.myJoinItemTitleTv, bean?.amount)
        holder?.setText2(R.id.myJoinItemTimeTv, bean?.joinTime)
        holder?.loadImageWithPlaceholder(R.id.myJoinItemBikeIv,
            R.drawable.pic_bike_myjoin,
            bean?.img)
        // The card is reset to white on every bind, before status 5 or 6 may turn it grey, so a
        // recycled row does not keep a previous order's grey card.
        holder?.setBackgroundRes(R.id.myJoinItemBgIv, R.drawable.radius_white)

        holder?.setText2(R.id.myJoinItemStateTv, bean?.statusText)
        // Statuses 0, 3 and 7 use focus_text_color, 1 uses second_other_color, 2 uses
        // color_2c9d23, and 4, 5 and 6 use text_second_color.
        bean?.orderStatus?.let {
            // 按订单状态设置状态文字颜色和背景
            when (it) {
                0 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.focus_text_color))
                }
                1 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.second_other_color))
                }
                2 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.color_2c9d23))
                }
                4 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.text_second_color))
                }
                // Statuses 5 and 6 are the only ones that change the card background as well as
                // the text colour.
                6 -> {
                    holder?.setBackgroundRes(R.id.myJoinItemBgIv, R.drawable.radius_grey)
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.text_second_color))
                }
                5 -> {
                    holder?.setBackgroundRes(R.id.myJoinItemBgIv, R.drawable.radius_grey)
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.text_second_color))
                }

                3 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.focus_text_color))
                }
                7 -> {
                    holder?.setTextColor2(R.id.myJoinItemStateTv,
                        ResourceUtils.getColor(R.color.focus_text_color))
                }
            }
        }
    }
}
