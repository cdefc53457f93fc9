/*
 * On success, tells the view to refresh the order and then reloads the order detail through the
 * presenter.
 */
package app.joinorder

import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class ContinueOrderCallback(val presenter: JoinOrderPresenter) : CommonUtils() {
    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        presenter.view.refreshOrder()
        presenter.loadOrderDetail()
    }
}
