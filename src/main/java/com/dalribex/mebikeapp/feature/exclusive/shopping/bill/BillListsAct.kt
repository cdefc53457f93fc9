/*
 * Shows the user's order bills as a refreshable, pageable list and routes a tapped order to the
 * matching screen. The presenter is created in initData(savedInstanceState), and the refresh and
 * load-more hooks ask it for orders, which come back through showOrders into the shared orders
 * list. initData builds the adapter and the row-tap routing, which depends on the order's status
 * and goods type. onResume triggers an automatic refresh each time the screen is shown, and
 * navigateBack fills the empty-state view when there are no rows.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.dalribex.mebikeapp.image.ImageLoader2
import app.order.MineOrderPresenter
import app.order.MineOrderView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.dalribex.mebikeapp.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_base_refresh.*

/**
 * 订单列表
 */
class BillListsAct : BaseRefreshActivity<Any, MineOrderView>(), MineOrderView {

    // Shared by the adapter, showOrders and the tap handler; the billList getter returns this same
    // object, not a copy.
    private val orders = ArrayList<MineOrderBean.DataBean>()

    /** The orders shown, read by the row taps. */
    val billList: ArrayList<MineOrderBean.DataBean>
        get() = orders

    private var presenter: MineOrderPresenter? = null

    private var adapter: OrdersAdapter? = null

    override fun getTitleText2(): String {
        return "账单"
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    // A refresh replaces the content and a load-more appends to it: with 10 rows shown, a refresh
    // returning 10 leaves 10, while a next page of 10 gives 20.
    override fun showOrders(orders: List<MineOrderBean.DataBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.orders.clear()
        }
        this.orders.addAll(orders)
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        adapter = OrdersAdapter(this, orders, R.layout.adapter_bill_list)
        recyclerview.adapter = adapter
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.setHasFixedSize(true)
        recyclerview.setBackgroundColor(ResourceUtil.getColor(R.color.background_color))
        val dp = ResourceUtil.dpToPx(15f)
        // Adds 15 dp of padding, converted to pixels, on the left and right only, with none at the
        // top or bottom.
        recyclerview.setPadding(dp, 0, dp, 0)
        adapter?.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val mineOrderBean = this@BillListsAct.orders.get(position)
                if(mineOrderBean== null){
                    return
                }
                // Status 0 reopens the purchase configuration with the order number, and status 5
                // or 6 opens the progress screen; any other status is decided by goods type below.
                when(mineOrderBean.orderStatus){
                    0->{//继续购买
                        BuyBikeConfigActivity.ActivityLauncher.launch(this@BillListsAct, 1,"","","","",0,0,0,mineOrderBean.orderNo)
                    }
                    5, 6-> {//查看进度
                        BuyOrderProgressAct.start(this@BillListsAct, mineOrderBean.orderNo, mineOrderBean.orderStatus,mineOrderBean.goodsType,"")
                    }
                    else -> {
                        // For example, status 3 with goods type 2 opens progress, while status 3
                        // with goods type 0 opens BuyResultActivity.
                        when(mineOrderBean.goodsType){
                            1,2->{//查看进度
                                BuyOrderProgressAct.start(this@BillListsAct, mineOrderBean.orderNo, mineOrderBean.orderStatus,mineOrderBean.goodsType,"")
                            }
                            else ->{//订单详情
                                BuyResultActivity.start(this@BillListsAct,mineOrderBean.orderNo,mineOrderBean.goodsType)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun refreshData() {
        // refreshData passes true and loadMoreData passes false; both do nothing while the
        // presenter is still null.
        presenter?.loadOrders(true)
    }

    override fun loadMoreData() {
        presenter?.loadOrders(false)
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The presenter is created only after the base setup has run, so until then the load hooks
        // are no-ops.
        presenter = MineOrderPresenter(this, this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the screen comes back to the foreground, so changes made on
        // the opened order screens show up.
        refreshLayout.autoRefresh()
    }

    override fun navigateBack() {
        super.navigateBack()
        // The empty-state view is set only when the adapter reports no rows; a null adapter counts
        // as 1, so this step is skipped.
        if ((adapter?.itemCount ?: 1) < 1) {
            noDataTextView.text = "无账单信息"
            noDataTextView.setTextColor(ResourceUtil.getColor(R.color.text_third_color))
            noDataImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ImageLoader2.display(R.mipmap.ico_list_no_data, noDataImageView)
        }
    }

    companion object
}
