/*
 * Handles the pay-status reply for JoinBuyPresenter: a failure event shows a toast, and a non-null
 * result is cast to DataStringResponse and its data string goes to the view.
 */
package app.join.buy

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.DataStringResponse

class DataStringCallback(val presenter: JoinBuyPresenter) : CommonUtils() {
    override fun onEvent(code: Int, message: String?) {
        presenter.activity.let {
            AppUtils.showMessage("")
        }
    }

    override fun onResult(data: Any?) {
        data?.let {
            it as DataStringResponse
            presenter.view.showData(it.data!!)
        }
    }
}
