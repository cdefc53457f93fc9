/*
 * What MaintainPresenter needs from the list screen: the bike to query and where to put each page,
 * on top of the pay status calls it inherits.
 */
package repairlist

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse

/**
 * View side of the maintenance record list of one bike.
 */
interface RepairListView : PayStatusView<Any> {
    fun getPageId(): Int

    fun getBikeId(): Int

    /** The maintenance record a cancel applies to (set by the list's cancel button). */
    fun getPmallMaintainId(): Int

    /** isRefresh replaces the rows; otherwise the page is appended. */
    fun setData(data: List<RepairListResponse.DataBean>, isRefresh: Boolean)
}
