/*
 * Presenter of the confirm-use-bike screen: the constructor attaches it to the view,
 * confirmMireBex posts the make-order request behind a loading dialog, selectWechatPay fetches the
 * sign-up parameters and passes them to the view, and loadData asks for the pay-score state
 * through a PayCallback.
 */
package app.mirebex.ui

import android.app.Activity
import app.bike.area.OrderRequester
import app.bike.area.SubmitOrderCallback
import app.mirebex.ApiRequester
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import session.AppSession
import java.util.HashMap

/**
 * Submits the order of the confirm-use-bike screen and signs WeChat pay-score for it.
 */
class ConfirmMireBexPresenterImpl(activity: Activity, @JvmField val view: ConfirmMireBexCallback) :
    BasePresenter(activity), ConfirmMireBexPresenter {

    @JvmField
    val apiRequester = ApiRequester(activity)

    /**
     * Set once the WeChat sign-up page was opened, so the pay-score state is asked for again when
     * the screen comes back.
     */
    @JvmField
    var pendingRefresh = false

    init {
        // Kotlin runs property initialisers and init blocks in source order, so apiRequester and
        // pendingRefresh are already set when the view receives the presenter.
        view.attachPresenter(this)
    }

    override fun confirmMireBex() {
        val params = HashMap<String, Any?>()
        // The bike id comes from AppSession, not from the view.
        params["bikeId"] = AppSession.bikeId
        params["orderType"] = view.getIntentType()
        params["carType"] = view.getCurrentBikeType()
        // Tied to the presenter's disposables; the order result goes to SubmitOrderCallback, which
        // is given its own OrderRequester, and not back to this view.
        addDisposable(
            ApiRequest.postWithDialog(
                activity, "/bike/make/order", params, true,
                SubmitOrderCallback(OrderRequester(activity), 2, null, null), SubmitOrderResponse::class.java
            )
        )
    }

    override fun selectWechatPay() {
        apiRequester.fetchServiceParams(0, object : CommonUtils() {
            override fun onResult(result: Any?) {
                // Set before the view opens the sign-up page, so it is already true when the
                // screen comes back.
                pendingRefresh = true
                view.startWechatPay(result as GetWechatPayServiceParams.DataBean)
            }
        })
    }

    /**
     * First load of the screen, once every view is bound: asks for the pay-score state, which
     * hides the WeChat sign-up entry when it is already open.
     */
    fun loadData() {
        apiRequester.refresh(false, PayCallback(this))
    }
}
