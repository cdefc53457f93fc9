/*
 * Starts a WeChat Pay service flow when the server returns its parameters, passing appId,
 * businessType, query and extInfo along with the presenter; other responses are ignored.
 */
package app.webpay

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

class WechatPayCallback(private val presenter: CommonWebPresenter) : CommonUtils() {
    override fun onResult(response: Any?) {
        if (response is GetWechatPayServiceParams.DataBean) {
            val data = response
            AppUtils.startWechatPay(data.appId, presenter, data.businessType, data.query, data.extInfo)
        }
    }
}
