/*
 * Loads one bike's maintenance records in pages of 20. A refresh always asks for page 1, a
 * load-more asks for the page after the last one that succeeded, and pageNum moves only when an
 * answer arrives, so a failed load-more is retried with the same page. Errors during a refresh go
 * to a dialog, during a load-more to a toast.
 */
package repairlist

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse

/**
 * Pages through the maintenance records of the view's bike, 20 per page.
 */
class MaintainPresenter(activity: Activity, val view: RepairListView) : BasePresenter(activity) {

    /** Requests are posted against this activity (model.context). */
    val model = app.bike.area.ActivityHelper(activity)

    /** Registers a request so it is disposed with the presenter. */
    fun addCall(call: io.reactivex.disposables.Disposable?) {
        addDisposable(call)
    }


    /**
     * Last page that loaded; starts at 1. Example: after pages 1 and 2 it is 2, so the next
     * load-more requests page 3.
     */
    private var pageNum = 1

    /** isLoadMore false restarts at page 1. */
    fun getRepairList(isLoadMore: Boolean) {
        val page = if (isLoadMore) pageNum + 1 else 1
        val refresh = !isLoadMore
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.getBikeId()
        params["pageNum"] = page
        params["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(activity, "/pmall/maintain/list", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val list = (data as RepairListResponse?)?.data
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                pageNum = page
                view.setData(list ?: ArrayList(), refresh)
                // An empty or missing page closes the screen through navigateBack after the rows
                // are set.
                if (list.isNullOrEmpty()) view.navigateBack()
            }
        }, RepairListResponse::class.java))
    }
}
