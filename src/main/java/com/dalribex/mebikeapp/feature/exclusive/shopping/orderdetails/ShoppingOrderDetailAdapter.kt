/*
 * Binds one title and description row in a shopping order's detail list. The description gets the
 * row's own color when one is given, or the theme color otherwise, and the divider is hidden under
 * the last row.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity
import android.graphics.Color

import app.navigation.ResourceUtils

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse.DataBean
import com.mmuu.travel.client.R

import java.util.ArrayList

class ShoppingOrderDetailAdapter(
    activity: Activity, list: ArrayList<DataBean.OrdersBean>
) : BaseCommonAdapter<DataBean.OrdersBean>(
    activity, list, R.layout.item_order_detail_shopping
) {
    override fun convert(holder: BaseViewHolder?, list: List<DataBean.OrdersBean>?, position: Int) {
        if (list == null) return
        val bean = list[position] ?: return

        holder?.setText2(R.id.orderDetailLeftTv, bean.title)
        holder?.setText2(R.id.orderDetailRightTv, bean.desc)

        val descColor = bean.descColor
        // An empty or null color string falls to the else branch, so a recycled view never keeps
        // the previous row's color.
        if (descColor != null && descColor.isNotEmpty()) {
            // trim strips surrounding spaces before parsing, so " #FF0000 " parses as red.
            holder?.setTextColor2(R.id.orderDetailRightTv, Color.parseColor(descColor.trim()))
        } else {
            holder?.setTextColor2(R.id.orderDetailRightTv, ResourceUtils.getColor(R.color.text_first_color))
        }

        // With three rows, positions 0 and 1 show the divider and position 2 hides it. Both
        // branches set visibility because views are recycled.
        if (position == list.size - 1) {
            holder?.setVisible(R.id.orderDetailLineIv, false)
        } else {
            holder?.setVisible(R.id.orderDetailLineIv, true)
        }
    }
}
