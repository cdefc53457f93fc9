/*
 * Defines the shop order list presenter and its view. The view also carries the pay-status
 * callbacks it inherits from PayStatusView. The presenter reads the order number, pay channel and
 * order type from the view instead of taking them as arguments, so getOrderNo2 must return the
 * chosen order before cancel or pay is called.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Contract of the shop order list (我的订单-商城).
 */
interface MyOrdersContract {

    interface MyOrdersPresenter : BasePresenter2 {
        /** Reloads the first page. */
        fun loadOrders()

        /** Loads the next page. */
        fun reloadOrders()

        /** Back from a payment: checks the paid order and opens the success page when it is paid. */
        fun resumeOrders()

        /** Cancels the order [MyOrdersView.getOrderNo2]. */
        fun cancelOrder()

        /** Pays the order [MyOrdersView.getOrderNo2] with the channel [MyOrdersView.getPageIndex]. */
        fun changePayType()
    }

    interface MyOrdersView : PayStatusView<MyOrdersPresenter> {
        fun bindPresenter(presenter: BasePresenter)

        fun getAdapterType(): Int

        fun hasMoreData(): Boolean

        fun onLoadComplete()

        /** isLoadMore true replaces the list with the first page; false appends. */
        fun showOrders(shoppingOrderResponses: List<ShoppingOrderResponse.DataBean>?, isLoadMore: Boolean)

        fun startPay(dataBean: PayByOtherResponse.DataBean)

        /** The chosen pay channel (1 WeChat, 2 Alipay). */
        fun getPageIndex(): Int

        /**
         * Null or empty means no order is awaiting a result, and resumeOrders then sends nothing.
         */
        fun getOrderNo2(): String?

        fun openPaySuccess()
    }
}
