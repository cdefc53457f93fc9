/*
 * Requests pages of conversion-coin log records, 20 per page, and routes each reply through
 * ConversionListCallback into a PagedRecordsCallback that drives view; helper must be set to
 * supply the activity, and view must be assigned before replies arrive.
 */
package app.mvp.conversion

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse

class ConversionPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: ConversionView
    var helper: ConversionRecordListener? = null
    var pageNum = 0

    fun loadRecords(refresh: Boolean) {
        // Refresh restarts at page 1, so a refresh followed by two load-mores asks for pages 1, 2
        // and 3.
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        if (helper != null) {
            val callback = PagedRecordsCallback(refresh, this)
            val record: Map<String?, Any?>? =
                mapOf("pageNum" to pageNum, "pageSize" to "20") as Map<String?, Any?>?
            ApiRequest.postRequest(
                helper!!.activity,
                "/join/conversionCoin/getLogs",
                record,
                false,
                ConversionListCallback(helper!!, callback),
                ConversionRecordResponse::class.java
            )
        }
    }


}
