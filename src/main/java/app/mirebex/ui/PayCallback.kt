package app.mirebex.ui

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse

/**
 * Pay-score state after the WeChat sign-up: once it is open (status 1) the sign-up entry goes
 * away.
 */
class PayCallback(private val presenter: ConfirmMireBexPresenterImpl) : CommonUtils() {

    override fun onResult(result: Any?) {
        val state = result as CheckUserPayScoreStateResponse.DataBean? ?: return
        if (state.userServiceStatus == 1) {
            presenter.view.hideWechatPayImage()
        }
    }
}
