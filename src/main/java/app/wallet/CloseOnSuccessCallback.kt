/*
 * Handles a request whose success should close the deposit screen. Reported errors are dropped
 * without any message.
 */
package app.wallet

import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class CloseOnSuccessCallback(private val presenter: WalletDepositPresenter) : CommonUtils() {
    override fun onEvent(code: Int, msg: String?) {
        // Errors are ignored here
    }

    override fun onResult(ret: Any?) {
        ret as BaseResponse?

        presenter.orderNo = null
        ret?.apply {
            presenter.activity.finish()
        }
    }
}
