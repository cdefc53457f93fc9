/*
 * Receives conversion records one page at a time; refresh marks a first page rather than a further
 * one.
 */
package app.mvp.conversion

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse

interface ConversionView : PayStatusView<ConversionPresenter> {
    fun showRecords(
        arrayList: ArrayList<ConversionRecordResponse.DataBean.ResultListBean?>?,
        refresh: Boolean
    )
}
