/*
 * Defines the two sides of the renewal purchase screen. The view supplies the state, ids, coupon,
 * pay mode and selected items. The data side loads packages, creates the order and pays it. Calls
 * are expected in this order: a load, then submitOrder, then onBelleTorConfirmed once the pay
 * dialog is confirmed, then refresh when the app comes back from the pay app.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Contract of the renewal purchase (续期费支付): vehicle/battery renewal, 换电无忧, 售后无忧 and
 * Bluetooth keys, picked by the view's state.
 */
interface ExclusiveContract {

    interface ExclusiveData : BasePresenter2 {
        fun loadRenewalProducts()

        fun loadBelleTorProducts()

        fun loadBluetoothKeyProducts()

        /** Creates the order for the selected package items and asks for the pay method. */
        fun submitOrder()

        /** The pay method is chosen: pays the created order with it. */
        fun onBelleTorConfirmed()

        /** Back from the pay app: checks the created order. */
        fun refresh()
    }

    interface ExclusiveView {
        fun attachPresenter(presenter: ExclusiveData?)

        /** 0 vehicle renewal, 1 battery renewal, 2 换电无忧, 4 售后无忧, 5 Bluetooth key. */
        fun getState(): Int

        fun getBikeId(): Int

        fun getPmallOrderId(): Int

        fun getVirGroupId(): Int

        /**
         * Returns -1 when no coupon applies; the presenter then leaves couponId out of the order
         * request.
         */
        fun getCouponId(): Int

        /** 1 WeChat, 2 Alipay. */
        fun getPayMode(): Int

        /** Comma-joined ids of the selected package items. */
        fun getPackageItemIds(): String

        fun onBikeConfigLoaded(dataBeans: BuyBikeConfigResponse.DataBean)

        fun onOrderDataRefreshed()

        fun showBelleTorDialog(amount: Double)

        fun startWechatPay(dataBean: PayByOtherResponse.DataBean)

        fun startAliPay(dataBean: PayByOtherResponse.DataBean)

        fun showPaySuccess()

        fun showToast(msg: String?)
    }
}
