/*
 * Fills each item_coupons row from a coupon list entry, choosing visibility and text colours from
 * the adapter-wide status and the entry's flags. With status 1 the row shows a check icon that
 * follows isChecked, and it greys out coupons that are unavailable or expired. With status 0 the
 * row shows the use button and an image badge for coupons that are expiring soon or expired. Any
 * other status runs only the shared tail, which hides the tips list and registers the click
 * targets.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.content.Context
import app.navigation.ResourceUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.mmuu.travel.client.R

/**
 * status is fixed for the whole list; null or any value other than 0 and 1 skips both styling
 * branches.
 */
class CouponsAdapter(context: Context, data: java.util.ArrayList<CouponsResponse.DataBean.UserCouponListBean>, val status: Int?) :
    BaseCommonAdapter<CouponsResponse.DataBean.UserCouponListBean?>(context, data, R.layout.item_coupons) {
    override fun convert(holder: BaseViewHolder?, list: MutableList<CouponsResponse.DataBean.UserCouponListBean?>?, i: Int) {
        list ?: return
        // A null entry returns before any setter runs, so the recycled row keeps its earlier
        // content.
        val item = list[i] ?: return
        holder?.setText2(R.id.couponsAmountTv, item.amountStr)
        holder?.setText2(R.id.couponsConditionsTv, item.backgroundInfo)
        holder?.setText2(R.id.couponsTitleTv, item.title)
        // The start and end strings are concatenated with nothing between them.
        holder?.setText2(R.id.couponsTimeTv, item.startTime + item.endTime)

        if (status == 1) {
            holder?.setVisible(R.id.toUseTv,false)
            holder?.setVisible(R.id.selectButtonIv,true)
            holder?.setVisible(R.id.outTimeIv,false)
            if (item.isChecked) {
                holder?.setImageRes(R.id.selectButtonIv,R.mipmap.selected_icon)
            } else {
                holder?.setImageRes(R.id.selectButtonIv,R.mipmap.unselected_icon)
            }
            // These two checks are not exclusive: an entry with isAvailable 1 and isExpired 1
            // passes both. Because the second check runs last, its icon ends hidden and its text
            // grey.
            if (item.isAvailable == 1) {
                holder?.setTextColor2(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.focus_text_color))
                holder?.setTextColor2(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setTextColor2(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setVisible(R.id.selectButtonIv,true)
            }
            if (item.isAvailable == 0 || item.isExpired == 1) {
                holder?.setVisible(R.id.selectButtonIv,false)

                holder?.setTextColor2(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor2(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor2(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_third_color))
            }
        }
        if (status == 0) {
            // toUseTv is shown here and again in the unexpired branch, so only the expired
            // branch's later hide decides its final state.
            holder?.setVisible(R.id.toUseTv,true)
            holder?.setVisible(R.id.selectButtonIv,false)
            // Any isExpired value other than 0 takes the expired styling.
            if (item.isExpired == 0) {
                holder?.setVisible(R.id.toUseTv,true)
                holder?.setTextColor2(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.focus_text_color))
                holder?.setTextColor2(R.id.couponsConditionsTv, ResourceUtils.getColor(R.color.text_second_color))
                holder?.setTextColor2(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setTextColor2(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_first_color))
                // 可使用的优惠劵
                if (item.isExpireSoon == 1) {
                    holder?.setVisible(R.id.outTimeIv,true)
                    holder?.loadImageUrl(R.id.outTimeIv,item.imgUrl)
                } else {
                    holder?.setVisible(R.id.outTimeIv,false)
                }
            } else {
                // 已过期的
                holder?.setVisible(R.id.outTimeIv,true)
                holder?.setVisible(R.id.toUseTv,false)
                holder?.loadImageUrl(R.id.outTimeIv,item.imgUrl)
                holder?.setTextColor2(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor2(R.id.couponsConditionsTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor2(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor2(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_third_color))
            }
            // The conditions line is hidden when backgroundInfo is null or empty, but only in this
            // mode.
            if (item.backgroundInfo.isNullOrEmpty()) holder?.setVisible(R.id.couponsConditionsTv,false)
            else holder?.setVisible(R.id.couponsConditionsTv,true)
        }
        // The tips list starts collapsed on every bind, so a recycled row never shows tips from an
        // earlier entry.
        holder?.setVisible(R.id.couponTipsRv,false)
        // Both click targets are registered with this adapter and the row position i.
        holder?.setChildClickListener(this, R.id.toUseTv, i)
        holder?.setChildClickListener(this, R.id.expandIv, i)
    }
}
