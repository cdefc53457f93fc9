/*
 * Sits in front of a PayOrderCallback: successful replies are passed on to it, while every failure
 * or verbose notice is toasted here.
 */
package purchase

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class PayResultCallback(
    payOrderCallback: PayOrderCallback?,
    val activityManager: ActivityHelper,
) : CommonUtils() {

    val payOrderCallback: CommonUtils? = payOrderCallback


    override fun onVerbose(code: Int, reason: String?) {
        onEvent(code, reason)
    }

    override fun onEvent(code: Int, reason: String?) {
        val runningActivity = activityManager.activity
        AppUtils.showToast(reason)

        payOrderCallback?.run {
            // Only code 121 also reaches the wrapped callback's own onEvent; run makes that
            // callback the receiver, so this call does not recurse.
            if (code == 121) {
                onEvent(code, reason)
            }

        }


    }

    override fun onResult(result: Any?) {
        var data = result as PayByOtherResponse? ?: return
        payOrderCallback?.onResult(data)

    }


}
