/*
 * Shows the shop orders of one type in a recycler view. OrderListPresenter loads the pages when
 * the fragment first becomes visible and calls back through OrderView to fill the list, start a
 * payment or show messages. The fragment keeps the shown orders in one list that it shares with
 * the adapter. It reads type, selectType, title and orderSource from the arguments once, in
 * initData. The binding lives between initData and onDestroyView.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.view.View
import androidx.camera.camera2.internal.MultiKindCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ViewEventRouter
import app.shopping.myorders.OrderListPresenter
import app.shopping.myorders.OrderView
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import wechatpay.WechatPayHelper
import alipay.AlipayHelper

/**
 * 我的订单 (shop orders) as a page. Arguments: "type" (order type sent to the list request),
 * "selectType" (1 = enterprise orders) and "title".
 */
class PersonalOrdersFragment : BaseLazyLoadFragment(), OrderView {

    /**
     * Null before initData and after onDestroyView; showOrders reaches it only through safe calls.
     */
    var binding: LayoutRecyclerviewOnlyBinding? = null
    val orders = ArrayList<ShoppingOrderResponse.DataBean>()

    /** The same list under the name the item child handler reads. */
    val orderList: ArrayList<ShoppingOrderResponse.DataBean>
        get() = orders
    var orderListPresenter: OrderListPresenter? = null
    var adapter: MyOrdersAdapter? = null
    /**
     * The order number the cancel listener acts on; it must be set before that dialog is
     * confirmed, or the confirm does nothing.
     */
    override var orderNo: String? = null
    var selectedOrder: ShoppingOrderResponse.DataBean? = null
    var payDialog: BuyBelleTorDialog? = null
    var dialog: BuyBelleTorDialog? = null
    var orderSource: String? = null
    var deleteOrder = 0
    var paywayType = 0
    private var orderType = 0
    private var selectType = 0
    private var pageTitle = ""
    private var hasMoreData = false

    override fun getLayoutResId(): Int = R.layout.layout_recyclerview_only

    override fun initData() {
        // Absent arguments fall back to 0, 0 and an empty title.
        orderType = arguments?.getInt("type", 0) ?: 0
        selectType = arguments?.getInt("selectType", 0) ?: 0
        pageTitle = arguments?.getString("title") ?: ""
        orderSource = arguments?.getString("orderSource")
        binding = LayoutRecyclerviewOnlyBinding.bind(rootView.findViewById(R.id.parentView))
        val binding = binding!!
        // The adapter wraps orders itself, so showOrders changes the list in place and only
        // notifies.
        adapter = MyOrdersAdapter(orderType, activity, orders, R.layout.item_myorders_shopping)
        // Row taps open the order details (ViewEventRouter case 17); the cancel and pay buttons go
        // to MultiKindCallback's child handler.
        adapter!!.itemClickListener = ViewEventRouter(17, this)
        adapter!!.itemChildClickListener = MultiKindCallback(0, this)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = adapter
        // The presenter is built with the host activity and this fragment as its view, and it is
        // also assigned to the inherited presenter property.
        orderListPresenter = OrderListPresenter(requireFragmentActivity(), this)
        presenter = orderListPresenter
    }

    override fun lazyLoad() {
        orderListPresenter?.loadOrders(true)
    }

    fun requireFragmentActivity(): FragmentActivity = requireActivity()

    override fun setPresenter(presenter: Any?) {
    }

    override fun showOrders(orders: List<ShoppingOrderResponse.DataBean>?, refresh: Boolean) {
        // A refresh clears the old rows first; otherwise the page is appended.
        if (refresh) {
            this.orders.clear()
        }
        // A full page means more may follow: 20 rows sets hasMoreData, while 7 rows or a null list
        // clears it.
        hasMoreData = orders != null && orders.size >= getPageSize()
        if (orders != null) {
            this.orders.addAll(orders)
        }
        // The empty view depends on the whole list after the merge, not on this page alone;
        // appending an empty page to 15 rows keeps it hidden.
        binding?.layoutNodata?.root?.visibility = if (this.orders.isEmpty()) View.VISIBLE else View.GONE
        adapter?.notifyDataSetChanged()
    }

    /**
     * payChannelId 1 is WeChat Pay and 2 Alipay; other channels start nothing.
     */
    override fun showPayOrder(result: PayByOtherResponse.DataBean) {
        val activity = activity ?: return
        if (result.payChannelId == 1) {
            WechatPayHelper.pay(activity, result.appid, result.partnerid, result.prepayid, result.wxpackage,
                result.noncestr, result.timestamp, result.sign)
        } else if (result.payChannelId == 2) {
            AlipayHelper(activity).pay(activity, result.orderInfo)
        }
    }

    /**
     * Used by showOrders to decide whether a page came back full.
     */
    override fun getPageSize(): Int = 20

    override fun getPayWay(): Int = paywayType

    override fun getOrderType(): Int = orderType

    override fun type(): Int = orderType

    override fun getTitle(): String = pageTitle

    override fun getSelectType(): Int = selectType

    override fun dismissDialog() {
        payDialog?.dismiss()
    }

    override fun hasMore(): Boolean = hasMoreData

    override fun showToast(des: String?) {
        AppUtils.showMessage(des)
    }

    /**
     * Error dialogs are shown as plain messages, the same way as toasts.
     */
    override fun showDialog(paySumFial: String?) {
        AppUtils.showMessage(paySumFial)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showPaySuccess() {
    }

    override fun showPayFailure() {
    }

    override fun navigateBack() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Confirming the cancel dialog cancels [orderNo] and reloads the list from the first page.
     */
    class CancelOrderListener(private val fragment: PersonalOrdersFragment) : DialogActionListener() {
        override fun onConfirm() {
            // Does nothing when the presenter has not been created yet or no order number is set.
            val presenter = fragment.orderListPresenter ?: return
            val orderNo = fragment.orderNo ?: return
            // Passes the page's selectType and a RefreshCallback built on the same presenter.
            presenter.cancelHelper.cancelOrder(fragment.selectType, app.shopping.myorders.RefreshCallback(presenter), orderNo)
        }
    }
}
