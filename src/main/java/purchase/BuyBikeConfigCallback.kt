/*
 * Shows the bike purchase configuration from a BuyBikeConfigResponse on the presenter's view;
 * failures and verbose notices both end as a toast of the reason.
 */
package purchase

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse

/**
 * 获取商城车购买配置回调
 */
class BuyBikeConfigCallback(val p: PurchasePresenter) : CommonUtils() {

    @Override
    override fun onVerbose(code: Int, reason: String?) {
        onEvent(-1, reason)
    }

    @Override
    override fun onEvent(code: Int, reason: String?) {
        val activity = p.activity
        AppUtils.showToast(reason)
    }

    @Override
    override fun onResult(result: Any?) {
        // A null response or missing data is ignored without any message.
        val buyBikeConfigResponse = result as BuyBikeConfigResponse? ?: return
        val data = buyBikeConfigResponse.data ?: return
        p.view.showBuyBikeConfig(data)

    }

}
