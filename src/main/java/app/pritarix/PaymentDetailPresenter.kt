/*
 * Requests the detail of a single deposit payment. loadPaymentDetail posts the order number, type,
 * remarks and deposit time to the deposit-detail endpoint, using the activity held by api. A
 * PaymentDetailCallback forwards the reply to the view. The returned disposable goes to
 * addDisposable.
 */
package app.pritarix

import android.app.Activity
import app.base.ActivityPresenter
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse

class PaymentDetailPresenter(context: Activity, val view: PritaRixPaymentView) :
    BasePresenter(context) {

    val api: ApiRequester?

    init {
        api = ActivityPresenter(context, 12)
    }

    fun loadPaymentDetail(type: Int, orderNo: String, remarks: String, depositTime: String) {
        val disposable = if (api != null) {
            val callback = PaymentDetailCallback(this)
            val params = HashMap<String, Any>()
            params["orderNo"] = orderNo
            params["type"] = type
            params["remarks"] = remarks
            params["depositTime"] = depositTime
            ApiRequest.postRequest(
                api.activity, "/bike/get/depositDetail", params, true, callback,
                PritaRixPaymentDetailResponse::class.java
            )
        } else {
            // This branch is reached only when api is null, and addDisposable is then called with
            // null.
            null
        }
        addDisposable(disposable)
    }
}
