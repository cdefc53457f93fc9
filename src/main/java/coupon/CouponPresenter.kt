/*
 * Builds and sends coupon list requests for the screen behind CouponView and tracks which page was
 * last asked for. Both view and loader must be set before loadCoupons runs. Each call creates a
 * CouponCallback that reports into the same view and may roll pageNum back on failure.
 */
package coupon

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.base.BaseModel

class CouponPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: CouponView

    var pageNum: Int = 0

    var loader: BaseModel? = null

    /**
     * A refresh restarts at page 1. Otherwise the page number moves on by one before the request
     * is built, for example from 2 to 3.
     */
    fun loadCoupons(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val view = view
        val sellWayId = view.getSellWayId()
        val amount = view.getAmount()
        val pageNum = pageNum
        val type = view.type()
        val packageItemIds = view.getPackageItemIds()
        val callback = CouponCallback(this, refresh)
        val loader = loader!!

        val params = linkedMapOf<String, Any?>(
                "sellWayId" to sellWayId,
                "pageSize" to 20,
                "pageNum" to pageNum,
                "couponType" to type,
                "amount" to amount,
                "packageItemIds" to packageItemIds
        )

        // Same parameters without couponType. This map is sent when type is 3, which also switches
        // the endpoint.
        val paramsNew = linkedMapOf<String, Any?>(
                "sellWayId" to sellWayId,
                "pageSize" to 20,
                "pageNum" to pageNum,
                "amount" to amount,
                "packageItemIds" to packageItemIds
        )

        val call = ApiRequest.postRequest(
                loader.activity,
                if (type == 3) "/pmall/userCoupon/avaiable/list/v2" else "/bike/select/user/coupons",
                if (type == 3) paramsNew else params,
                false,
                callback,
                CouponsResponse::class.java
        )
        addDisposable(call)
    }
}
