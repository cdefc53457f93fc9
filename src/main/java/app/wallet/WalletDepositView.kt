package app.wallet

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse

interface WalletDepositView : BaseView<Any>{
    fun showWechatOrderInfo(orderInfo: String)
    fun showDepositOptions(options: ArrayList<RechargeDepositSelectResponse.FirstBean>?)
    fun getDepositType() : Int
    fun getDepositAmount() : Double
    /**
     * The pay method chosen for the deposit order (sent as payMethod).
     */
    fun getDepositId() : Int
    /**
     * The deposit amount of the order, sent as text.
     */
    fun getAmount() : Double
    fun showWechatPayParams(rentOrder: GetWechatPayServiceParams.DataBean)
    /**
     * Receives the signed pay request fields. PayOrderCallback passes wxpackage as packageValue
     * and starts this only when partnerid is non-empty.
     */
    fun invokeWechatPay(
        appId: String,
        partnerId: String,
        prepayId: String,
        packageValue: String,
        nonceStr: String,
        timestamp: String,
        sign: String
    )
}
