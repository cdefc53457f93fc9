/*
 * Asks /bike/invoice/history/detail for the groups of the invoice whose id the view supplies, and
 * passes them to showDetails as an ArrayList. Both error callbacks show the message through
 * AppUtils.showMessage.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

/**
 * Loads the detail groups of one invoice.
 */
class InvoiceHistoryDetailsPresenterImpl(
    private val activity: Activity,
    private val view: InvoiceHistoryDetailsContract.InvoiceHistoryDetailsView
) : BasePresenter(activity), InvoiceHistoryDetailsContract.InvoiceHistoryDetailsPresenterContract {

    /**
     * Registers with the view during construction, so the view holds the presenter before any
     * loadDetails call.
     */
    init {
        view.setPresenter(this)
    }

    override fun loadDetails() {
        val params = HashMap<String, Any?>()
        params["invoiceId"] = view.getInvoiceId()
        addDisposable(ApiRequest.postRequest(activity, "/bike/invoice/history/detail", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                // A reply without data stops here and nothing is shown.
                val details = (data as InvoiceHistoryDetailsResponse?)?.data ?: return
                view.showDetails(ArrayList(details))
            }
        }, InvoiceHistoryDetailsResponse::class.java))
    }
}
