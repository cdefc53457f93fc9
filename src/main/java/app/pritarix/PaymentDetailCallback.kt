/*
 * Passes the deposit payment detail to the presenter's view, where a null response gives null
 * data. onEvent shows its message as a toast, and onVerbose does nothing.
 */
package app.pritarix

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse

class PaymentDetailCallback(val presenter: PaymentDetailPresenter) : CommonUtils() {

    override fun onVerbose(errorCode: Int, message: String?) {

    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    public override fun onResult(any: Any?) {
        val response = any as PritaRixPaymentDetailResponse?
        presenter.view.showPaymentDetail(response?.data)
    }
}
