/*
 * Passes the deposit option groups from a successful response straight to WalletDepositPresenter's
 * view for display.
 */
package app.wallet

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse

class DepositOptionsCallback(private val presenter: WalletDepositPresenter) : CommonUtils() {
    override fun onResult(ret: Any?) {
        ret as ArrayList<RechargeDepositSelectResponse.FirstBean>
        presenter.view.showDepositOptions(ret)
    }
}
