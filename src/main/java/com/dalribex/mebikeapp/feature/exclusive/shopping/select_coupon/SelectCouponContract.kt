package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.CouponListResponse

/**
 * Contract of the coupon picker.
 */
interface SelectCouponContract {

    interface CouponPresenter : BasePresenter2 {
        fun refresh()

        fun loadMore()
    }

    interface CouponView : PayStatusView<CouponPresenter> {
        /** isRefresh replaces the list; otherwise the page is appended. */
        fun showCoupons(coupons: List<CouponListResponse.DataBean>?, isRefresh: Boolean)
    }
}
