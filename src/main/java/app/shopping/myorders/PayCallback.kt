/*
 * Casts a successful result to a pay-by-other data bean and passes it to the view to show.
 */
package app.shopping.myorders

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class PayCallback(private val presenter: OrderListPresenter) : CommonUtils() {

    override fun onResult(result: Any?) {
        val bean = result as PayByOtherResponse.DataBean
        presenter.view.showPayOrder(bean)
    }
}
