package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.CouponListResponse

/**
 * Pages through the user's usable coupons, 20 per page.
 */
class CouponLoader(private val activity: Activity, private val view: SelectCouponContract.CouponView) :
    BasePresenter(activity), SelectCouponContract.CouponPresenter {

    private var pageNum = 1

    override fun refresh() {
        load(1)
    }

    override fun loadMore() {
        load(pageNum + 1)
    }

    private fun load(page: Int) {
        val refresh = page == 1
        val params = LinkedHashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(activity, "/pmall/userCoupon/avaiable/list/v2", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val coupons = (data as CouponListResponse?)?.data
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                pageNum = page
                view.showCoupons(coupons, refresh)
                if (coupons.isNullOrEmpty()) view.navigateBack()
            }
        }, CouponListResponse::class.java))
    }
}
