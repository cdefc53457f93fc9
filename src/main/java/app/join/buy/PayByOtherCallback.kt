/*
 * Handles the reply to the join pay-order request before PayOrderCallback sees it. Every event
 * shows its message as a toast, and only code 121 is also passed to the delegate. A response whose
 * data bean is null shows the JSON error text and stops there.
 */
package app.join.buy

import app.bike.area.ActivityHelper
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.mmuu.travel.client.R

class PayByOtherCallback(delegate: PayOrderCallback?, val activityHelper: ActivityHelper) : CommonUtils() {

    val delegate: CommonUtils? = delegate

    override fun onEvent(code: Int, message: String?) {
        activityHelper.activity.let {
            AppUtils.showMessage(message)
        }
        // Only response code 121 is forwarded
        if (code == 121) {
            delegate?.onEvent(code, message)
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onResult(data: Any?) {
        data?.let {
            it as PayByOtherResponse
            if (it.data == null) {
                activityHelper.activity.let {
                    AppUtils.showMessageRes(R.string.json_error)
                }
            } else {
                // The delegate gets the inner DataBean, not the whole response, and
                // PayOrderCallback casts its input to exactly that type.
                delegate?.onResult(it.data)
            }
        }
    }


}
