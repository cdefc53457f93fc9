package app.wallet

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

/**
 * orderNo is set by PayOrderCallback and cleared by CloseOnSuccessCallback. WechatParamsCallback
 * sets wechatPaid.
 */
class WalletDepositPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: WalletDepositView
    var depositCallback: DepositCallback? = null
    var orderNo: String? = null
    var wechatPaid = false
}
