/*
 * On success, ignores the response and reloads the order detail through the presenter.
 */
package app.joinorder

import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class RefreshOrderCallback(val presenter: JoinOrderPresenter) : CommonUtils() {
    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        presenter.loadOrderDetail()
    }
}
