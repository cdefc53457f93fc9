/*
 * Shows the toast text from a pay-score state check. It then closes the deposit screen only when
 * userServiceStatus equals 1.
 */
package app.wallet

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse

class PayScoreStateCallback(private val presenter: WalletDepositPresenter) : CommonUtils() {
    override fun onResult(ret: Any?) {
        val ret = ret as CheckUserPayScoreStateResponse.DataBean

        ret.apply {
            AppUtils.showMessage(toast)
            if (userServiceStatus == 1) {
                presenter.activity.finish()
            }
        }
    }
}
