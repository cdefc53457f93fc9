/*
 * Shows the created order and keeps its number, which the presenter's onResume then uses to ask
 * for the pay status.
 */
package app.join.buy

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class PayOrderCallback(val presenter: JoinBuyPresenter) : CommonUtils() {
    override fun onResult(data: Any?) {
        data as PayByOtherResponse.DataBean
        presenter.view.showOrder(data)
        presenter.orderNo = data.orderNo
    }
}
