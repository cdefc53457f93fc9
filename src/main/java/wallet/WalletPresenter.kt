/*
 * Mutable state for the wallet screen, plus the presenter's request tracking. Fields start at zero
 * or empty and hold the last values WalletDataHandler copied. mvpView is lateinit, so it must be
 * assigned before any wallet callback runs, or those callbacks throw.
 */
package wallet

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import http.HttpCall

/**
 * State of the wallet screen, filled from the last wallet response by WalletDataHandler and read
 * by the screen's buttons.
 */
class WalletPresenter(activity: Activity) : BasePresenter(activity) {

    lateinit var mvpView: WalletView
    var requester: WalletRequester? = null

    var bonusAmount = 0.0
    var pledgeAmount = 0.0
    var pledgeCode: String = ""
    var pledgeStatus = 0
    var depositType = 0
    var pritaRixStatus = 0
    var pritaRixFlag = 0
    var withdrawApplicationId = 0
    var refundGuaranteeStatus = 0
    var guaranteeAmount = 0.0
    var conversionFlag = 0
    var conversionRatio = 0.0
    var wechatPayStatus = 0
    var wechatSignStatus = 0
    var faceFreeFlag = 0
    var faceFreeTips: String = ""
    var infoText: String = ""
    var mibiDetailsUrl: String? = null

    /** One-shot: the next resume asks again for the pay-score service state. */
    var needRefresh = false

    /**
     * A public wrapper that registers an HttpCall handle through addDisposable.
     */
    fun addSubscription(call: HttpCall?) {
        addDisposable(call)
    }
}
