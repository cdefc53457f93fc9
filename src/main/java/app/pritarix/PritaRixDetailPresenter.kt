/*
 * Loads the paged deposit list. loadDepositList resets pageNum to 1 on a swipe refresh or advances
 * it for a load-more, then posts pageNum and a page size of 20 to the deposit-list endpoint
 * through model's activity. An inline callback handles the reply. A failure shows a dialog on a
 * refresh, or a toast on a load-more, which also rolls pageNum back. A non-empty list goes to
 * showDepositList, and a missing or empty list on a refresh clears the view and calls
 * navigateBack.
 */
package app.pritarix

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixDetailResponse
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter

class PritaRixDetailPresenter(context: Activity, val view: PritaRixDetailView) :
    BasePresenter(context) {

    val model: ApiRequester?
    var pageNum: Int = 1

    init {
        model = ChangeMobilePresenter(context, 7)
    }

    fun loadDepositList(isSwipe: Boolean) {
        if (isSwipe) {
            pageNum = 1
        } else {
            ++pageNum
        }
        if (model != null) {
            val params = HashMap<String, Any>()
            params["pageNum"] = pageNum
            params["pageSize"] = 20
            // The requested page is captured so that a failed load-more rolls back from the page
            // it asked for, not from pageNum as later calls may have changed it. For example, a
            // failed request for page 4 sets pageNum to 3.
            val requestedPage = pageNum
            ApiRequest.postRequest(
                model.activity, "/bike/get/depositList", params, false,
                object : CommonUtils() {
                    public override fun onVerbose(errorCode: Int, message: String?) {
                        if (isSwipe) {
                            view.showDialog(message)
                        } else {
                            pageNum = requestedPage - 1
                            view.showToast(message)
                        }
                        view.showLoading()
                    }

                    public override fun onEvent(code: Int, message: String?) {
                        if (isSwipe) {
                            view.showDialog(message)
                        } else {
                            pageNum = requestedPage - 1
                            view.showToast(message)
                        }
                    }

                    public override fun onResult(any: Any?) {
                        val response = any as PritaRixDetailResponse?
                        view.showPayFailure()
                        if (isSwipe) {
                            view.hideLoading()
                        } else {
                            view.showPaySuccess()
                        }
                        if (response != null) {
                            // Null data, a null list and an empty list all fall through to the
                            // next branch, and on a load-more they change nothing.
                            if (response.data != null && response.data.depositList != null && !response.data.depositList.isEmpty()) {
                                view.showDepositList(response.data.depositList, isSwipe)
                            } else if (isSwipe) {
                                // The deposits listed before are cleared.
                                view.showDepositList(ArrayList(), isSwipe)
                                view.navigateBack()
                            }
                        }
                    }
                },
                PritaRixDetailResponse::class.java
            )
        }
    }
}
