/*
 * Takes a pay-by-other reply and, only when it has data, sets the order number on the view before
 * showing the payment info.
 */
package purchase

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class PayOrderCallback(val p: PurchasePresenter) : CommonUtils() {

    @Override
    override fun onResult(result: Any?) {
        val payByOtherResponse = result as PayByOtherResponse?
        val dataBean = payByOtherResponse?.data
        if (dataBean != null) {
            p.view.setOrderNo(dataBean.orderNo)
            p.view.showPayInfo(dataBean)

        }
    }

}
