/*
 * Callbacks MyJoinPresenter uses to move the order list screen through loading, refresh, paging
 * and empty states.
 */
package app.callbacks

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse

interface MyJoinView : BaseView<Any> {

    fun hideLoading()

    fun showLoading()

    fun showRefreshDone()

    fun showLoadMoreDone()

    fun appendPage(content: String?)

    fun resetPage(content: String?)

    fun showEmpty()

    fun showOrders(orders: List<MyJoinResponse.DataBean.OrderBean?>, isRefresh: Boolean)
}
