package app.pay

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import io.reactivex.disposables.Disposable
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

    /**
     * The request model of the prepay orders.
     */
    val model: ActivityHelper?
        get() = paymentHelper

    /**
     * The page whose order values are sent; it must be set before a request is built.
     */
    val view: PayOrderInfo
        get() = payInfo!!

    fun addCall(call: Disposable?) {
        addDisposable(call)
    }
}
