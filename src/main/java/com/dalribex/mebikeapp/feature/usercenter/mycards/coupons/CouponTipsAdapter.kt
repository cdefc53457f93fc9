/*
 * Binds each string of the given list into the tv_introduce text of one item_coupons_tips row,
 * giving one row per tip on the coupon details screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

class CouponTipsAdapter(context: CouponsDetailsActivity, val tips: List<String>) :
    BaseCommonAdapter<String>(context, tips, R.layout.item_coupons_tips) {
    override fun convert(holder: BaseViewHolder?, list: MutableList<String>?, i: Int) {
        list ?: return
        val item = list[i]
        holder?.setText2(R.id.tv_introduce, item)
    }
}
