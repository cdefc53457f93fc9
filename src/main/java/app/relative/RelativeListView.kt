package app.relative

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse

/**
 * Supplies the list request's type and receives loaded entries plus whether they came from a
 * refresh.
 */
interface RelativeListView : PayStatusView<Any> {
    fun type(): Int

    fun showList(dataBeans: ArrayList<RelativeListResponse.DataBean>?, isRefresh: Boolean)
}
