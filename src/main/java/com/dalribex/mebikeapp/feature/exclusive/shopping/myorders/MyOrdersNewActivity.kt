/*
 * Shows the user's shopping orders in a refreshable list and lets them cancel an order, pay for it
 * or open its details. initData creates the presenter, binds the adapter to the shared orders
 * list, wires the row and button listeners, and then starts the first refresh. The presenter reads
 * the screen's state back through getOrderNo2 and getPageIndex and pushes results through
 * showOrders, startPay and openPaySuccess. A companion-level flag, set from elsewhere through
 * setNeedRefresh, decides in onResume whether to reload the orders fully or call resumeOrders.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.callback.DialogCallback
import com.dalribex.mebikeapp.callback.PayView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.TipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersContract.MyOrdersPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersContract.MyOrdersView
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BelleTorDialog
import alipay.AlipayHelper
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的订单-商城
 */
open class MyOrdersNewActivity : BaseRefreshActivity<MyOrdersPresenter, MyOrdersView>(), PayView, MyOrdersView {
    /**
     * This field is private and never reassigned in this class, so both the adapter and
     * getAdapterType see 0.
     */
    private var adapterType = 0
    private var adapter: MyOrdersAdapter? = null
    private var presenter: MyOrdersPresenter? = null
    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    var payDialog: BelleTorDialog? = null
    /**
     * Holds the order chosen by the last button tap, which the presenter reads through
     * getOrderNo2; tapping a row resets it to null.
     */
    private var orderNo: String? = null
    private var hasMore = false
    /**
     * Shared with the adapter, so showOrders changes this list in place and then notifies the
     * adapter.
     */
    private val orders = ArrayList<ShoppingOrderResponse.DataBean>()
    /**
     * Read by the presenter through getPageIndex; confirming the pay dialog overwrites it with the
     * chosen payment method.
     */
    private var pageIndex = 1
    private var initialLoad = true
    override fun getTitleText2(): String {
        return getString(R.string.exclusive_my_orders)
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun onLoadComplete() {}
    override fun bindPresenter(presenter: BasePresenter) {
        setPresenter(presenter as MyOrdersPresenter)
    }

    override fun getAdapterType(): Int {
        return adapterType
    }

    override fun hasMoreData(): Boolean {
        return hasMore
    }

    override fun initData() {
        presenter = MyOrdersPresenterImpl(this, this)
        findViewById<View>(R.id.recyclerview).setBackgroundResource(R.color.background_color)
        adapter = MyOrdersAdapter(adapterType, this, orders, R.layout.item_myorders_shopping)
        val mRecyclerview = findViewById<View>(R.id.recyclerview) as RecyclerView
        mRecyclerview.adapter = adapter
        val mRecyclerview2 = findViewById<View>(R.id.recyclerview) as RecyclerView
        mRecyclerview2.layoutManager = LinearLayoutManager(this)
        if (adapter != null) {
            adapter!!.itemChildClickListener = (object : BaseCommonAdapter.OnItemChildClickListener {
                override fun onItemChildClick(position: Int, view: View) {
                    //点击某一项的取消/支付回调
                    val order = orders[position]
                    // Recorded before either dialog opens, so that cancelOrder and changePayType
                    // act on this row's order.
                    orderNo = order.orderNo
                    when (view.id) {
                        R.id.myOrdersItemCancleOrderTv -> {
                            //点击【取消订单】
                            TipsDialog.show(supportFragmentManager, null,
                                "", 2, R.mipmap.yellow_tips_icon)
                                .setCallback(object : DialogCallback() {
                                    // The order is cancelled only after the user confirms in the
                                    // tips dialog.
                                    override fun onConfirm() {
                                        super.onConfirm()
                                        if (presenter != null) {
                                            presenter?.cancelOrder()
                                        }
                                    }
                                })
                        }
                        R.id.myOrdersItemPayTv -> {
                            //点击去支付
                            payDialog = BelleTorDialog.newInstance(supportFragmentManager,
                                1,
                                orders[position].amountStr,
                                BelleTorDialog.ConfirmListener { po, payMethod ->
                                    if (payDialog != null) {
                                        payDialog!!.dismiss()
                                    }
                                    // The presenter picks this value up through getPageIndex when
                                    // changePayType runs.
                                    pageIndex = payMethod
                                    if (presenter != null) {
                                        presenter?.changePayType()
                                    }
                                })
                        }
                    }
                }
            })
        }
        if (adapter != null) {
            adapter!!.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // The selected order number is cleared before the details screen for this row
                    // opens.
                    orderNo = null
                    ShoppingOrderDetailsActivity.start(this@MyOrdersNewActivity, orders[position].orderNo)
                }
            })
        }
        // The first load goes through the refresh layout's automatic refresh rather than a direct
        // presenter call.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The flag is a companion field, shared by every instance, so another screen can request a
        // full reload. It is cleared after one use; otherwise resumeOrders runs instead.
        if (isNeedRefresh) {
            if (presenter != null) {
                presenter?.loadOrders()
            }
            isNeedRefresh = false
        } else {
            if (presenter != null) {
                presenter?.resumeOrders()
            }
        }
    }

    override fun loadMoreData() {
        if (presenter != null) {
            presenter?.reloadOrders()
        }
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        // This is an unchecked cast of MyOrdersAdapter to the base adapter type that the refresh
        // base class expects.
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        if (presenter != null) {
            presenter?.loadOrders()
        }
    }

    /**
     * When isLoadMore is true, the incoming page replaces all rows and an empty page clears them.
     * When it is false, rows are appended and an empty page is ignored. With 10 rows showing, true
     * with 5 gives 5, false with 5 gives 15, and false with an empty list keeps 10.
     */
    override fun showOrders(shoppingOrderResponses: List<ShoppingOrderResponse.DataBean>?, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (CollectionUtils.isEmpty(shoppingOrderResponses)) {
                orders.clear()
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            } else {
                orders.clear()
                orders.addAll(shoppingOrderResponses!!)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
        } else {
            if (CollectionUtils.isEmpty(shoppingOrderResponses)) {
                return
            }
            orders.addAll(shoppingOrderResponses!!)
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun startPay(dataBean: PayByOtherResponse.DataBean) {
        val payChannelId = dataBean.payChannelId
        // Channel 1 starts WeChat Pay with the signed fields from the response, and channel 2
        // starts Alipay with orderInfo; any other id does nothing.
        if (payChannelId == 1) {
            //微信支付
            WechatPayUtil.pay(this,
                dataBean.appid,
                dataBean.partnerid,
                dataBean.prepayid,
                dataBean.wxpackage,
                dataBean.noncestr,
                dataBean.timestamp,
                dataBean.sign)
        } else if (payChannelId == 2) {
            //支付宝支付
            AlipayHelper(this).pay(this, dataBean.orderInfo)
        }
    }

    override fun getPageIndex(): Int {
        return pageIndex
    }

    override fun getOrderNo2(): String? {
        return orderNo
    }

    /**
     * This requires orderNo to be set; if it is null, for example after a row tap cleared it, the
     * !! throws a NullPointerException.
     */
    override fun openPaySuccess() {
        //跳转支付成功页面
        PaySuccessActivity.start(this, orderNo!!)
    }

    fun showOrderToast(text: String?) {
        ToastUtil.show(this, text)
    }

    fun attachOrdersPresenter(presenter: MyOrdersPresenter?) {}

    companion object {
        /**
         * Because this flag lives in the companion object, it outlives any single activity
         * instance within the process.
         */
        private var isNeedRefresh = false
        fun start(activity: Activity) {
            val intent = Intent(activity, MyOrdersNewActivity::class.java)
            activity.startActivity(intent)
        }

        fun setNeedRefresh(isNeedRefresh: Boolean) {
            MyOrdersNewActivity.isNeedRefresh = isNeedRefresh
        }

        fun isNeedRefresh(): Boolean {
            return isNeedRefresh
        }
    }
}
