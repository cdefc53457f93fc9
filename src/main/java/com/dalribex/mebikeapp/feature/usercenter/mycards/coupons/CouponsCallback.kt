/*
 * Receives the coupon-list reply for CouponsPresenter and passes it to the presenter's view. The
 * isFirstPage flag picks how messages appear: a dialog for the first page and a toast for later
 * pages. On success it pushes the list, and for the first page it also pushes the tabs and checks
 * for an empty list.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import app.util.CommonUtils

class CouponsCallback(private val presenter: CouponsPresenter, private val isFirstPage: Boolean) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        if (isFirstPage) {
            presenter.mView.showDialog(message)
        } else {
            presenter.mView.showToast(message)
        }
        presenter.mView.showLoading()
    }

    override fun onEvent(code: Int, message: String?) {
        if (isFirstPage) {
            presenter.mView.showDialog(message)
        } else {
            presenter.mView.showToast(message)
        }
    }

    override fun onResult(t: Any?) {
        // A null reply skips all list handling below, but the loading and status calls above still
        // run.
        val response = t as CouponsResponse?
        presenter.mView.showPayFailure()
        val v = presenter.mView
        if (isFirstPage) {
            v.hideLoading()
        } else {
            v.showPaySuccess()
        }
        response?.let {
            v.showCoupons(it.data.userCouponList, isFirstPage)
            if (isFirstPage) {
                if (!it.data.couponTabs.isNullOrEmpty()) {
                    v.showCouponTabs(it.data.couponTabs)
                }
                // An empty or missing first page makes the view navigate back instead of staying
                // on an empty list.
                if (it.data.userCouponList == null || it.data.userCouponList.isEmpty()) {
                    v.navigateBack()
                }
            }
        }
    }
}
