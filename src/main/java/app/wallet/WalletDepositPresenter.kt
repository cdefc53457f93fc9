/*
 * Holds the view and the state shared by the wallet callbacks. PayOrderCallback sets orderNo and
 * CloseOnSuccessCallback clears it. WechatParamsCallback sets wechatPaid.
 */
package app.wallet

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import io.reactivex.disposables.Disposable

class WalletDepositPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: WalletDepositView
    var depositCallback: DepositCallback? = null
    var orderNo: String? = null
    var wechatPaid = false

    /**
     * Lets callers outside the presenter register a request's disposable with it.
     */
    fun addCall(call: Disposable?) {
        addDisposable(call)
    }
}
