/*
 * Passes the WeChat pay parameters in the response to the deposit view.
 */
package app.wallet

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

class WechatParamsCallback(private val presenter: WalletDepositPresenter) : CommonUtils() {
    override fun onResult(ret: Any?) {
        ret as GetWechatPayServiceParams.DataBean

        presenter.view.showWechatPayParams(ret)
        // The flag is set only after the view has received the parameters.
        presenter.wechatPaid = true
    }
}
