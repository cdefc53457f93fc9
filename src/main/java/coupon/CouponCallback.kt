/*
 * Handles the reply to one coupon page request from CouponPresenter, using the refresh flag it was
 * built with. On failure, a refresh shows a dialog. A next-page load shows a toast and steps
 * presenter.pageNum back, so the same page is asked for again next time.
 */
package coupon

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.CouponsResponse

class CouponCallback constructor(val presenter: CouponPresenter, val refresh: Boolean) :
    CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
        if (refresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.view.showToast(message)
            presenter.pageNum--
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        if (refresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.view.showToast(message)
            presenter.pageNum--
        }

        presenter.view.showLoading()
    }

    override fun onResult(obj: Any?) {
        val couponsResponse = obj as CouponsResponse?
        val view = presenter.view
        
        view.showPayFailure()
        if (refresh) {
            view.hideLoading()
        } else {
            view.showPaySuccess()
        }
        if (couponsResponse != null) {
            view.showCoupons(couponsResponse.data.userCouponList, refresh)
            couponsResponse.data.userCouponList.let {
                // A null or empty list is still handed to showCoupons first, and then the screen
                // is closed.
                if (it.isNullOrEmpty()) {
                    view.navigateBack()
                }
            }
        }
    }
}
