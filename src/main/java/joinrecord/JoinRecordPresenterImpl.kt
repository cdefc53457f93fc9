/*
 * The constructor registers this presenter with its view. Each loadRecords call then posts one
 * page of 20 to the endpoint chosen by view.type and adds its disposable to the presenter. pageNum
 * holds the last page that loaded and changes only on a response.
 */
package joinrecord

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse

/**
 * Type 0 asks for income records and type 1 for withdraw records, 20 per page.
 */
class JoinRecordPresenterImpl(private val activity: Activity, private val view: JoinRecordView) :
    BasePresenter(activity), JoinRecordPresenter {

    private var pageNum = 1

    init {
        view.setPresenter(this)
    }

    override fun loadRecords(isLoadMore: Boolean) {
        // Example: when pageNum is 3, load-more requests page 4 and a refresh requests page 1. A
        // failed request leaves pageNum at 3.
        val page = if (isLoadMore) pageNum + 1 else 1
        val refresh = !isLoadMore
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        // Only type 1 selects withdraw records; any other value, not just 0, asks for income
        // records.
        val url = if (view.type == 1) "/join/get/withdraw/record" else "/join/get/income/record"
        addDisposable(ApiRequest.postRequest(activity, url, params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // A refresh shows failures in a dialog, while load-more shows them only as a
                // toast.
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val response = data as JoinRecordResponse?
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                pageNum = page
                val list = response?.data
                view.showList(list, refresh)
                // A null or empty page calls navigateBack after showList, whether it was a refresh
                // or a load-more.
                if (list.isNullOrEmpty()) view.navigateBack()
            }
        }, JoinRecordResponse::class.java))
    }
}
