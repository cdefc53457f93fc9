/*
 * Posts the send-code request for a relative's account and drives VerifyCodeView from the reply.
 * sendCode and sendVerifyCode make the same call. On success the view gets the number and restarts
 * its countdown; on an error or verbose reply the message is shown and reported to the view.
 */
package verifycode

import androidx.fragment.app.FragmentActivity
import app.base.ActivityPresenter
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.velnono.network.data.BaseResponse

/**
 * Sends the verification code for binding a relative's account (type 1 SMS, 2 voice). The code
 * check itself is posted by CallbackRouter through [requester].
 */
class VerifyCodePresenter(activity: FragmentActivity, val view: VerifyCodeView) : BasePresenter(activity) {

    val requester: ActivityPresenter? = ActivityPresenter(activity)

    fun sendVerifyCode(type: Int, mobile: String?) {
        // The post runs against the requester's activity, not the presenter's.
        val requester = requester ?: return
        val params = HashMap<String, Any?>()
        params["mobile"] = mobile
        params["type"] = type
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/familyCard/sendCode", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
                // A null message reaches the view as an empty string.
                view.onCodeError(message ?: "")
            }

            override fun onResult(data: Any?) {
                // onCodeSent comes before resetCountDown, and a null mobile is reported as "".
                view.onCodeSent(mobile ?: "")
                view.resetCountDown()
            }
        }, BaseResponse::class.java))
    }

    /** The same request under the name the voice-code dialog uses. */
    fun sendCode(type: Int, mobile: String?) {
        sendVerifyCode(type, mobile)
    }
}
