/*
 * Unwraps a wallet response. A reply without data tells the view onMessageEmpty with the reply's
 * message, then onDataEmpty. A reply with data goes to handler.onResult.
 */
package wallet

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.center.wollet.WolletInfoResponse

/**
 * Hands the wallet data of a response to [handler]; a response without data is reported as empty.
 */
class WalletCallback(private val handler: WalletDataHandler, private val requester: WalletRequester) : CommonUtils() {

    /**
     * Verbose replies are shown like errors.
     */
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // A null reply counts as empty and passes a null message.
        val response = data as WolletInfoResponse?
        val bean = response?.data
        if (bean == null) {
            handler.presenter.mvpView.onMessageEmpty(response?.message)
            handler.presenter.mvpView.onDataEmpty()
            return
        }
        handler.onResult(bean)
    }
}
