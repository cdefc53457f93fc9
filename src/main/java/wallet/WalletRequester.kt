/*
 * An ApiRequester bound to the wallet activity. It adds a Context view of that activity and a
 * named entry for the pay-score parameter request.
 */
package wallet

import android.app.Activity
import android.content.Context
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.ApiRequester

/**
 * Requests of the wallet screen, posted against [activity].
 */
class WalletRequester(activity: Activity) : ApiRequester(activity) {

    val context: Context
        get() = activity

    /** Asks for the WeChat pay-score service parameters of the given page type. */
    fun requestWechatPayServiceParams(type: Int, callback: CommonUtils?) {
        // Forwards type and callback unchanged to the inherited fetchServiceParams.
        fetchServiceParams(type, callback)
    }
}
