package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Contract of the shop order details screen.
 */
interface OrderDetailContract {

    interface Presenter : BasePresenter2 {
        fun loadOrderDetail()

        /** Re-reads the order after a payment; a paid order is bound again. */
        fun queryPayResult()

        fun confirmReceipt()

        fun cancelOrder()

        /** Pays the order with the channel the view reports through initToolbar (1 WeChat, 2 Alipay). */
        fun payOrder()

        /** Pays through WeChat or Alipay: the same order payment. */
        fun payByOtherChannel() {
            payOrder()
        }
    }

    interface View {
        fun setPresenter(presenter: Presenter?)

        fun attachPresenter(presenter: BasePresenter)

        fun getOrderNo(): String

        fun getPlateNo(): String?

        /** 2: the order is an exclusive package order. */
        fun isSpecialPackage(): Boolean

        /** The chosen pay channel. */
        fun initToolbar(): Int

        fun bindOrderData(data: ShoppingOrderDetailResponse.DataBean)

        fun onDataEmpty()

        fun payWithWechat(dataBean: PayByOtherResponse.DataBean)

        fun payWithAlipay(dataBean: PayByOtherResponse.DataBean)

        fun showToast(message: String?)
    }
}
