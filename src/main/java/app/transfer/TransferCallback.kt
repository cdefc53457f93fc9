/*
 * Handles the coin conversion reply. Errors and verbose messages show as a toast. A success shows
 * a fixed message, closes MyWalletActivity when walletType is 1, and then finishes the presenter's
 * activity.
 */
package app.transfer

import app.base.ActivityPresenter
import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.base.util.AppManager
import com.velnono.network.data.BaseResponse

class TransferCallback(@JvmField val transferData: ActivityPresenter, @JvmField val walletType: Int) :
    CommonUtils() {
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(data: Any?) {
        // The response is cast but never read.
        val transferResponse = data as BaseResponse?
        val presenter = transferData
        AppUtils.showToast("转换成功")
        // Any other walletType leaves the wallet screen open.
        if (walletType == 1) {
            AppManager.instance.finishActivity("MyWalletActivity")
        }
        presenter.activity.finish()
    }
}
