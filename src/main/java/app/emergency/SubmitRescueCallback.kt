/*
 * Tells the rescue screen, through RescueListPresenter's view, that a submission returned a
 * result. The response content is not inspected.
 */
package app.emergency

import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class SubmitRescueCallback(private val presenter: RescueListPresenter) : CommonUtils() {

    override fun onResult(ret: Any?) {
        ret as BaseResponse?

        presenter.view.onSubmitSuccess()
    }
}
