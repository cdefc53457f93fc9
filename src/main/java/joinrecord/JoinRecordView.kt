/*
 * Adds two things to the pay-status view: the record type that the presenter reads on each
 * request, and the list callback it fills.
 */
package joinrecord

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse

/**
 * View side of the join record list.
 */
interface JoinRecordView : PayStatusView<JoinRecordPresenter> {
    /** 0 income records, 1 withdraw records. */
    val type: Int

    fun showList(list: ArrayList<JoinRecordResponse.DataBean>?, isRefresh: Boolean)
}
