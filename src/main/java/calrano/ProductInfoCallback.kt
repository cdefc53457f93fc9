/*
 * Passes the data of the product colour reply to the screen through the presenter's view; verbose
 * failures and ordinary failures both show the server message.
 */
package calrano

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectColorResponse

/**
 * The product's colours, lease times and figures.
 */
class ProductInfoCallback(private val presenter: CalraNoSelectPresenter) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // A null response or null data shows nothing.
        val info = (data as CalraNoSelectColorResponse?)?.data ?: return
        presenter.view.showProductInfo(info)
    }
}
