/*
 * Handles the pay-score parameter reply: it flags the wallet for a refresh, then asks the view to
 * open WeChat Pay.
 */
package wallet

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

/**
 * Opens WeChat with the pay-score service parameters; the wallet is refreshed on the way back.
 */
class WechatPayCallback(private val presenter: WalletPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // Accepts either the DataBean or the wrapping response. Null, another type or a wrapper
        // without data returns with nothing done.
        val params = data as? GetWechatPayServiceParams.DataBean
            ?: (data as? GetWechatPayServiceParams)?.data
            ?: return
        presenter.needRefresh = true
        presenter.mvpView.openWechatPay(params)
    }
}
