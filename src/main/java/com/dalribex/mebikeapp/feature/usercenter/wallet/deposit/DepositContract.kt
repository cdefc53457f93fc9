/*
 * Pairs the deposit screen's presenter and view. The presenter loads options and starts payments,
 * and the view supplies the chosen pay type and amount and launches the WeChat, Alipay or
 * pay-score flow with the values the presenter gets back.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse

/** Contract of the deposit choice screen (DepositSelectActivity). */
interface DepositContract {

    interface DepositPresenter : BasePresenter2 {
        fun loadDepositList()

        fun loadVerifyStatus()

        fun loadPayInfo()

        /** Pays the chosen deposit amount with the chosen pay type. */
        fun payDeposit()

        /** Starts the WeChat pay-score (deposit-free) service. */
        fun startFreeDeposit()
    }

    interface DepositView {
        /**
         * Called by the presenter from its own constructor, so the view holds its presenter as
         * soon as the presenter exists.
         */
        fun bindPresenter(presenter: BasePresenter)

        fun onRefresh()

        fun onError(msg: String?)

        fun setDepositList(mData: ArrayList<RechargeDepositSelectResponse.FirstBean>)

        /**
         * Read by payDeposit at the moment of paying, together with getDepositAmount, so both must
         * reflect the current selection.
         */
        fun getPayType(): Int

        fun getDepositAmount(): Double

        fun startWechatPay(appId: String, partnerId: String, prepayId: String, packageValue: String,
                           nonceStr: String, timeStamp: String, sign: String)

        fun startAlipay(orderInfo: String)

        fun startWechatPayService(params: GetWechatPayServiceParams.DataBean)
    }
}
