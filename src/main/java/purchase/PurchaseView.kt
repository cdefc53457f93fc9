/*
 * Screen contract for bike purchase and payment: properties expose the screen's inputs and state,
 * and the methods are driven by the purchase callbacks.
 */
package purchase

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

interface PurchaseView : BaseView<Any> {
    val userId: String
    val token: String
    val orderId: String
    val price: Double
    val payType: String
    fun showBuyBikeConfig(dataBean: BuyBikeConfigResponse.DataBean)
    fun showPayInfo(dataBean: PayByOtherResponse.DataBean)
    /**
     * PayOrderCallback calls this before showPayInfo, so the order number is already set when the
     * pay info is shown.
     */
    fun setOrderNo(orderNo: String)
    fun showCouponInfo(dataBean: CouponNumPersonalResponse.DataBean)
    val minCount: Int
    val maxCount: Int
    val phone: String
    val status: Int
    val rideCount: Int
    val flag: Int
    val walletBalance: Double
    val couponNum: Int
    val retryCount: Int
    val duration: Int

    val count: Int
    /**
     * CouponCountCallback copies this into the presenter's token.
     */
    val message: String
    val level: Int
    val currency:String
    fun onSubmitSuccess()
}
