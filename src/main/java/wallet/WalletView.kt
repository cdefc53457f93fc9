/*
 * Screen callbacks the wallet handlers drive: WalletCallback uses the empty-state pair and
 * WalletDataHandler uses the setters.
 */
package wallet

import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

/**
 * View side of 我的钱包.
 */
interface WalletView {
    fun onDataEmpty()

    /**
     * Called before onDataEmpty, with null when the reply itself was null.
     */
    fun onMessageEmpty(message: String?)

    fun setAmount(amount: String)

    fun setInvoiceVisible(visible: Boolean)

    fun setPritaRixTitle(title: String?)

    fun setPritaRixInfo(info: String?)

    /**
     * Receives the response's guaranteeShowFlag as it is, without conversion.
     */
    fun setCashDepositVisibility(status: Int)

    fun showFaceFreeTips(faceFreeTips: String?)

    fun showFaceFreeDepositTips(faceFreeTips: String?)

    fun openWechatPay(params: GetWechatPayServiceParams.DataBean)

    fun setWechatInfo(wechatVisible: Boolean, wechatStatus: Boolean, wechatContent: String?, wechatInfoText: String?)
}
