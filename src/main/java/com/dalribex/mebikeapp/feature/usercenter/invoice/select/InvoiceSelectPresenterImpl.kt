/*
 * Posts the page, a page size of 20 and the view's intent type to /bike/invoice/order/list, then
 * passes the server's totals and the page's orders to the view. Page 1 counts as a refresh that
 * replaces the list; later pages are appended. Errors show as a dialog on a refresh and as a toast
 * otherwise.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract.InvoiceSelectPresenter
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract.InvoiceSelectView

/**
 * Pages through the invoiceable orders, 20 per page, and reports the server's totals.
 */
class InvoiceSelectPresenterImpl(private val activity: Activity, private val view: InvoiceSelectView) :
    BasePresenter(activity), InvoiceSelectPresenter {

    /** The last page loaded; 0 before the first load. */
    private var pageNum = 0

    /**
     * Before any load, pageNum is 0, so the first call asks for page 1 and counts as a refresh.
     */
    override fun loadList() {
        load(pageNum + 1)
    }

    override fun refreshList() {
        load(1)
    }

    private fun load(page: Int) {
        val refresh = page == 1
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        params["type"] = view.getIntentType()
        addDisposable(ApiRequest.postRequest(activity, "/bike/invoice/order/list", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val bean = (data as InvoiceSelectResponse?)?.data
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                // A reply without data leaves pageNum and the totals unchanged, so the next
                // loadList asks for the same page again.
                if (bean == null) return
                pageNum = page
                view.setTotalCount(bean.totalCount)
                view.setTotalAmount(bean.totalAmount)
                // A null order list is passed on as an empty one.
                view.onDataLoaded(bean.invoiceList ?: java.util.ArrayList(), refresh)
                if (bean.invoiceList.isNullOrEmpty()) view.navigateBack()
            }
        }, InvoiceSelectResponse::class.java))
    }
}
