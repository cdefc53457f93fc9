/*
 * Loads one card's expense records page by page and hands each page to the view. pageNum tracks
 * the last page loaded: a refresh asks for page 1, a load-more for the next page.
 */
package expenserecord

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.ExpenseRecordResponse

/**
 * Pages through the ride expenses paid with the view's card, 20 per page.
 */
class ExpenseRecordPresenter(private val activity: Activity, private val view: ExpenseRecordView) :
    BasePresenter(activity) {

    private var pageNum = 1

    /** isLoadMore false restarts at page 1. */
    fun loadRecords(isLoadMore: Boolean) {
        // After pages 1 and 2 have loaded, load-more asks for page 3, while refresh asks for page
        // 1 whatever pageNum holds.
        val page = if (isLoadMore) pageNum + 1 else 1
        val refresh = !isLoadMore
        val params = HashMap<String, Any?>()
        params["cardId"] = view.getCardId()
        params["cardType"] = view.getCardType()
        params["pageNum"] = page
        params["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(activity, "/bike/card/expense/record", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // A failed refresh shows a dialog; a failed load-more shows only a toast.
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val list = (data as ExpenseRecordResponse?)?.data
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                // Only a reply moves pageNum, so a failed load-more asks for the same page next
                // time.
                pageNum = page
                view.onDataLoaded(list, refresh)
                if (list.isNullOrEmpty()) view.navigateBack()
            }
        }, ExpenseRecordResponse::class.java))
    }
}
