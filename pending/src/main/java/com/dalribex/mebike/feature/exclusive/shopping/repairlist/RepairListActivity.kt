/*
 * Lists a bike's repair and maintenance records with pull-to-refresh and load-more, using a
 * presenter that reports pages back through showList. The bike id comes from the launching intent.
 * Tapping a row opens the detail screen for that record. Tapping a row's cancel button stores that
 * record's id on the view before asking the presenter to cancel.
 */
package com.dalribex.mebike.feature.exclusive.shopping.repairlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BaseRefreshActivity
import com.dalribex.mebike.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebike.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RepairListActivity : BaseRefreshActivity<RepairListContract.Presenter, RepairListContract.View2>(), RepairListContract.View2 {

    companion object{

        @JvmStatic
         fun start(activity:Activity,bikeId:Int){
             val intent=Intent(activity,RepairListActivity::class.java)
             intent.putExtra("bikeId",bikeId)
             activity.startActivity(intent)
         }
    }
    override var bikeId: Int=0
    override var maintainId: Int = 0

    var presenter:RepairListPresenter?=null

    private var adapter: RepairListAdapter?=null
    val mData=ArrayList<RepairListResponse.DataBean>()

    override fun getPageTitle(): String {
        return "维修保养记录"
    }

    /**
     * 是否启用Toolbar功能
     *
     * @return
     */
    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * 初始化view相关参数
     *
     * @param savedInstanceState
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        // bikeId is read before super.onInitView runs and before the presenter exists, so it is
        // already set for whatever runs next; a missing extra gives 0.
        intent?.let {
            bikeId=it.getIntExtra("bikeId",0)
        }

        super.onInitView(savedInstanceState)
        presenter= RepairListPresenter(this,this)
    }

    override fun loadData() {
        adapter =RepairListAdapter(this,mData,R.layout.item_repair_list)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter=adapter
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundResource(R.color.background_color)
        adapter?.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
               val bean=mData[position]
                ShoppingRepairDetailActivity.start(this@RepairListActivity,bean.pmallMaintainId)
            }
        })

        adapter?.setOnItemChildClickListener(object : BaseCommonAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                // maintainId is set first because cancel() takes no argument; the chosen record's
                // id is exposed through this overridden contract property instead.
                if (view?.id==com.mmuu.travel.client.R.id.cancleButtonTv){
                    val dataBean= mData[position]
                    maintainId=dataBean.pmallMaintainId
                    presenter?.cancel()
                }
            }

        })

        // Starts a refresh as soon as the list is wired, so the first page loads without the user
        // pulling.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun loadMore() {
        presenter?.loadMore()
    }

    /**
     * The unchecked cast hands the base class the same adapter instance that showList refreshes.
     */
    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        presenter?.refresh()
    }

    override fun showList(data: List<RepairListResponse.DataBean>, clearData: Boolean) {
        // A refresh replaces the list and a load-more appends to it: with 20 rows shown and
        // clearData false, a page of 10 gives 30 rows.
        if (clearData) {
            mData.clear()
        }
        mData.addAll(data)
        adapter?.notifyDataSetChanged()
    }
}
