/*
 * Contract the coupon list screen offers its presenter and callback: it supplies the coupon type
 * filter and receives coupon pages and tabs.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import app.payorder.PayStatusView

interface CouponsView : PayStatusView<Any> {

    fun getCouponType(): Int

    fun showCoupons(list: ArrayList<CouponsResponse.DataBean.UserCouponListBean>?, isFirstPage: Boolean)

    fun showCouponTabs(list: ArrayList<CouponsResponse.DataBean.CouponTabsBean>)
}
