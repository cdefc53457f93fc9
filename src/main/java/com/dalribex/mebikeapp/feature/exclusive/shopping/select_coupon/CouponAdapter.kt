package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.CouponListResponse
import com.mmuu.travel.client.R

/**
 * Coupons to pick from: amount, title, validity and a check mark on the chosen one.
 */
class CouponAdapter(context: Context?, list: List<CouponListResponse.DataBean>?) :
    BaseCommonAdapter<CouponListResponse.DataBean>(context, list, R.layout.item_select_coupon) {

    override fun convert(holder: BaseViewHolder?, datas: List<CouponListResponse.DataBean>?, position: Int) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.couponAmountTv, item.amountStr)
        holder.setText2(R.id.couponTitleTv, item.title)
        holder.setText2(R.id.couponTimeTv, "${item.startTime ?: ""} - ${item.endTime ?: ""}")
        holder.setImageRes(
            R.id.couponCheckIv,
            if (item.isChecked()) R.mipmap.selected_icon else R.mipmap.unselected_icon
        )
    }
}
