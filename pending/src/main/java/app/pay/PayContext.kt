package app.pay

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import purchase.ActivityHelper

class PayContext(activity: Activity) : BasePresenter(activity) {

    val context: Activity
        get() = activity

    var payInfo: PayOrderInfo? = null

    var paymentHelper: ActivityHelper? = null

    /**
     * Set from each pay response and cleared after the success page opens.
     */
    var orderNo: String? = null
}
