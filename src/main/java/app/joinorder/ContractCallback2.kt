/*
 * Same shape as ContractCallback, but on success it hands null to an AlipayAccountCallback, which
 * opens the Alipay account input page for the current order; onVerbose and onEvent both toast the
 * message.
 */
package app.joinorder

import android.app.Activity
import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class ContractCallback2(c: AlipayAccountCallback, model: JoinOrderModel) : CommonUtils() {
    val alipayCallback: CommonUtils = c
    val model: JoinOrderModel = model

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        val activity: Activity = model.activity
        AppUtils.showToast(message)
    }

    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        alipayCallback.onResult(null)
    }
}
