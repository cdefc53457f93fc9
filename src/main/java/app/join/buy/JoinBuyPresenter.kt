package app.join.buy

import app.bike.area.ActivityHelper
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.DataStringResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity

class JoinBuyPresenter(activity: JoinBuyActivity, val view: JoinBuyView) : BasePresenter(activity) {

    val activityHelper: ActivityHelper = ActivityHelper(activity)
    var orderNo: String? = null

    /**
     * Creates the join order from the form; the created order goes to the view.
     */
    fun pay() {
        val params = HashMap<String, Any?>()
        params["name"] = view.name
        params["payAmount"] = view.getPayAmount()
        params["title"] = view.getTitle()
        params["code"] = view.getCode()
        params["type"] = view.getType()
        addDisposable(ApiRequest.postWithDialog(activity, "/join/pay/order", params, true,
                PayByOtherCallback(PayOrderCallback(this), activityHelper), PayByOtherResponse::class.java))
    }

    /**
     * Once an order was created, its pay result is asked for again whenever the screen comes back.
     */
    fun onResume() {
        val orderNo = orderNo ?: return
        val params = HashMap<String, Any?>()
        params["orderNo"] = orderNo
        addDisposable(ApiRequest.postWithDialog(activity, "/join/order/pay/status", params, false,
                ForwardCallback(DataStringCallback(this)), DataStringResponse::class.java))
    }

}
