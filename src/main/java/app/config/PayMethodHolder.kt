/*
 * Process-wide holder for the pay-method configs; it stays null until PayMethodConfigCallback
 * stores a list.
 */
package app.config

import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import java.util.ArrayList

object PayMethodHolder {
    /** 支付方式配置 */
    @JvmField
    var payMethodConfigs: ArrayList<PayMethodConfigBean.PayMethodConfig>? = null
}
