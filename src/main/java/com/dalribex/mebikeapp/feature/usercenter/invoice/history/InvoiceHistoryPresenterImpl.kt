/*
 * Posts pageNum and pageSize to /bike/invoice/history/list and hands the records to the view. Page
 * 1 replaces the list and any other page is appended. Errors on page 1 are shown as a dialog;
 * errors on later pages are shown as a toast.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse

/**
 * Pages through the user's invoice records, 20 per page.
 */
class InvoiceHistoryPresenterImpl(
    private val activity: Activity,
    private val view: InvoiceHistoryPresenterContract.InvoiceHistoryView
) : BasePresenter(activity), InvoiceHistoryPresenterContract.InvoiceHistoryPresenter {

    /**
     * The last page that loaded successfully. It starts at 1, so calling loadMore before start
     * asks for page 2.
     */
    private var pageNum = 1

    override fun start() {
        load(1)
    }

    override fun loadMore() {
        load(pageNum + 1)
    }

    private fun load(page: Int) {
        val refresh = page == 1
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(activity, "/bike/invoice/history/list", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val records = (data as InvoiceHistoryRecordResponse?)?.data?.invoiceRecord
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                // Updated only on success, so after a failed loadMore the next call asks for the
                // same page. For example, with page 3 loaded, a failed request for page 4 leaves
                // pageNum at 3.
                pageNum = page
                view.showRecords(records ?: ArrayList(), refresh)
                if (records.isNullOrEmpty()) view.navigateBack()
            }
        }, InvoiceHistoryRecordResponse::class.java))
    }
}
