/*
 * Fetches the user's coupons one page at a time. It keeps the current page number and posts a
 * request with page size 20 and the view's coupon type. The reply goes to a CouponsCallback that
 * records whether this was a first-page load.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import androidx.fragment.app.FragmentActivity
import app.invitation.InvitationRequestHelper
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.CouponsResponse

class CouponsPresenter(activity: FragmentActivity, val mView: CouponsView) : BasePresenter(activity) {

    private val request: InvitationRequestHelper? = InvitationRequestHelper(activity, 1)

    /**
     * A first-page load resets this to 1, and each later load increments it before sending. A
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    var page = 1

    fun loadCoupons(isFirstPage: Boolean) {
        if (isFirstPage) {
            page = 1
        } else {
            page++
        }
        request?.let {
            ApiRequest.postRequest(it.activity,
                "/bike/search/user/coupons",
                linkedMapOf(
                    "pageSize" to 20,
                    "pageNum" to page,
                    "couponType" to mView.getCouponType()
                ),
                false,
                CouponsCallback(this, isFirstPage),
                CouponsResponse::class.java)
        }
    }
}
