/*
 * Takes a pay-method config response and copies its config list into PayMethodHolder; when the
 * response data or the list is null, the previously stored list stays.
 */
package app.config

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean

/**
 * 支付类型的回调
 */
class PayMethodConfigCallback : CommonUtils() {
    override fun onResult(data: Any) {
        val baseResponse = data as PayMethodConfigBean
        val bean = baseResponse.data
        if (bean != null) {
            val configs = bean.configList
            if (configs != null) {
                PayMethodHolder.payMethodConfigs = configs
            }
        }
    }
}
