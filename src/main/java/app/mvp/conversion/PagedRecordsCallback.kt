/*
 * Applies the outcome of one conversion-record page request to the presenter's view, branching on
 * whether that request was a refresh or a load-more; a failed load-more also rolls back the
 * presenter's page counter.
 */
package app.mvp.conversion

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse

class PagedRecordsCallback(
    val refresh: Boolean,
    val p: ConversionPresenter,
) : CommonUtils() {

    /**
     * Every failure shows the failure state and navigates back; for example, a failed load-more of
     * page 3 leaves pageNum at 2.
     */
    override fun onEvent(code: Int, reason: String?) {
        p.view.showPayFailure()
        p.view.navigateBack()
        if (refresh) {
            p.view.showDialog(reason)
        } else {
            // The failed page is asked for again by the next load-more.
            p.pageNum--
            p.view.showToast(reason)
        }
    }

    override fun onResult(result: Any?) {
        val resultListBeans: ArrayList<ConversionRecordResponse.DataBean.ResultListBean?>? =
            result as ArrayList<ConversionRecordResponse.DataBean.ResultListBean?>?
        if (refresh) {
            p.view.hideLoading()
            if (CommonUtils.isCollectionEmpty(resultListBeans)) {
                p.view.showPayFailure()
                // The records listed before are cleared.
                p.view.showRecords(resultListBeans, refresh)
                p.view.navigateBack()
                p.view.showToast("")
                return
            }
        } else {
            // Load-more pages, even empty ones, show success and then go on to showRecords.
            p.view.showPaySuccess()
        }
        p.view.showRecords(resultListBeans, refresh)
    }

}
