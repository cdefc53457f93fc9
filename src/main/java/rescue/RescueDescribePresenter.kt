/*
 * Shared state of the rescue payment: PrePayCallback sets orderNo and OrderStatusCallback clears
 * it, and both call the view, which must be assigned before either runs since it is lateinit.
 */
package rescue

import android.app.Activity
import app.bike.area.ActivityHelper as RequestHost
import com.dalribex.mebikeapp.base.BasePresenter
import http.HttpCall
import purchase.ActivityHelper

/**
 * State of the rescue payment: the pre-pay request is sent by the purchase dialog's listener with
 * [host]; the created order is checked with [payRequestModel] after the pay app returns.
 */
class RescueDescribePresenter(activity: Activity) : BasePresenter(activity) {

    lateinit var view: RescueDescribeView
    var payRequestModel: ActivityHelper? = null
    /**
     * Built at construction, so it is never null despite its nullable type.
     */
    val host: RequestHost? = RequestHost(activity)

    /** The rescue order being paid; null before pre-pay and after it is confirmed paid. */
    var orderNo: String? = null

    fun setRequest(call: HttpCall?) {
        addDisposable(call)
    }
}
