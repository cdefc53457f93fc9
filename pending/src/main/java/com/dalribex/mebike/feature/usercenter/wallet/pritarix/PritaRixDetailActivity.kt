/*
 * Lists deposit records for the current deposit type with pull-to-refresh and load-more.
 * onInitView creates the presenter, loadData builds an adapter over depositList and sets up the
 * RecyclerView, and onResume starts an automatic refresh. Refresh and load-more both go to the
 * presenter, which answers through showDepositList. Tapping a row opens the payment detail for
 * that record.
 */
package com.dalribex.mebike.feature.usercenter.wallet.pritarix

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BaseRefreshActivity
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.response.center.wollet.cashplgdgedetail.PritaRixDetailResponse.DataBean.DepositListBean
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.decoration.DividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PritaRixDetailActivity : BaseRefreshActivity<PritaRixDetailContract.Presenter, PritaRixDetailContract.View>(), PritaRixDetailContract.View {


    override fun getPageTitle(): String {
        return String.format(getString(R.string.cash_pledge_details), UserSession.depositName)
    }

    private val depositList = ArrayList<DepositListBean>()
    private var adapter: PritaRixAdapter? = null
    private var presenter: PritaRixDetailContract.Presenter? = null

    /**
     * Must be called after loadData, which is the only place the adapter is assigned.
     */
    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun loadData() {
        adapter = PritaRixAdapter(this, depositList)
        val manager = LinearLayoutManager(this)
        // 10dp converted to pixels, used as the left, top and right padding of the list. The
        // bottom gets no padding.
        val itemDecoration = ResourceUtil.dpToPx(10f)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerview).let {
            it.layoutManager = manager
            it.setBackgroundColor(ResourceUtil.getColor(R.color.background_color))
            it.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ResourceUtil.dpToPx(10f), R.color.background_color))
            it.setHasFixedSize(true)
            it.setPadding(itemDecoration, itemDecoration, itemDecoration, 0)
            it.adapter = adapter
        }
        adapter?.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Indexes depositList directly, which works because it is the same list object the
                // adapter was built over.
                val bean = depositList[position]
                val context = this@PritaRixDetailActivity
                IntentUtil.openPaymentDetail(context, bean.orderNo, bean.type,
                        bean.remarks, bean.depositTime)
            }
        })
    }


    /**
     * A refresh replaces the rows and load-more appends them. For example, 20 rows plus a
     * load-more page of 10 gives 30, while a refresh returning 10 leaves 10. Because the adapter
     * holds this same list, a single notify redraws it.
     */
    override fun showDepositList(deposit: ArrayList<DepositListBean>, isRefresh: Boolean) {
        if (isRefresh) { depositList.clear()
        }
        depositList.addAll(deposit)
        adapter?.notifyDataSetChanged()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        presenter = PritaRixDetailPresenterImpl(this, this)
    }

    override fun loadMore() {
        presenter?.loadMore()
    }

    override fun onRefresh() {
        presenter?.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a payment detail screen, so the list is
        // refreshed each time.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }
}
