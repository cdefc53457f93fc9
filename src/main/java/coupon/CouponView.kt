package coupon

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.CouponsResponse

/**
 * Coupon list screen contract: supplies CouponPresenter's request inputs and receives coupon pages
 * and pay status calls.
 */
interface CouponView : PayStatusView<Any> {
    fun getAmount(): Double

    fun showCoupons(data: List<CouponsResponse.DataBean.UserCouponListBean>?, refresh: Boolean)

    fun getSellWayId(): Int

    fun getPackageItemIds(): String?
    fun type(): Int
}
