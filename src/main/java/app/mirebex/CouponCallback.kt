/*
 * Result callback of the coupon request: it casts the result to a list of coupon items, null
 * included, and passes it to the riding fragment's showCardCoupons. The presenter's
 * mireBexAreaView has to be a MireBexFragment, or the cast throws.
 */
package app.mirebex

import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity

/**
 * Shows the card-mall coupons on the riding screen. An empty list hides them.
 */
class CouponCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val coupons = result as List<CardMallCouponEntity.CardMallCouponProductItemData>?
        (presenter.mireBexAreaView as MireBexFragment).showCardCoupons(coupons)
    }
}
