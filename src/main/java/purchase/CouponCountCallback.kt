/*
 * Handles the personal coupon count reply: copies view.message into the presenter's token, then
 * shows the coupon data; a null reply or null data changes nothing.
 */
package purchase

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse

class CouponCountCallback(val p: PurchasePresenter) : CommonUtils() {
    @Override
    override fun onResult(result: Any?) {
        val couponNumPersonalResponse = result as CouponNumPersonalResponse? ?: return
        val data = couponNumPersonalResponse.data ?: return
        p.token = (p.view.message)
        p.view.showCouponInfo(data)

    }

}
