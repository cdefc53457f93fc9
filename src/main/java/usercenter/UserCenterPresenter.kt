/*
 * Posts the user-centre requests through ApiRequest and hands each returned handle to
 * addDisposable. Each callback either forwards its outcome to view or shows the server message as
 * a toast. While view is null, results are only toasted or dropped.
 */
package usercenter

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse
import com.velnono.network.data.BaseResponse
import screen.ScreenUtils

/** Loads the user centre and sends the verification codes of the phone change. */
open class UserCenterPresenter(activity: Activity?) : BasePresenter(activity), UserCenterActions {

    @JvmField
    var view: UserCenterView? = null

    @JvmField
    var model: UserCenterModel? = null

    /**
     * Posts with no parameters. A reply without data is dropped silently.
     */
    override fun loadUserCenter() {
        addDisposable(ApiRequest.postRequest(activity, "/bike/user/center", null, false, object : CommonUtils() {
            override fun onResult(result: Any?) {
                val data = (result as UserCenterResponse?)?.data ?: return
                view?.showUserCenter(data)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
            }
        }, UserCenterResponse::class.java))
    }

    override fun sendVerificationCode(type: Int, phone: String?) {
        // Type 1 posts to the message endpoint; any other value, for example 2 or 0, posts to the
        // voice endpoint.
        val url = if (type == 1) "/bike/login/send/message" else "/bike/login/send/voice"
        val params = hashMapOf<String, Any?>("mobile" to phone)
        addDisposable(ApiRequest.postRequest(activity, url, params, true, object : CommonUtils() {
            override fun onResult(result: Any?) {
                view?.onCodeSent()
            }

            // Verbose replies take the error path, so the page gets onRequestEnd whenever no code
            // went out.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
                view?.onRequestEnd()
            }
        }, BaseResponse::class.java))
    }

    /**
     * Checks the code sent to the new number [phone] (step 2 of the phone change); the old number is
     * the signed-in one.
     */
    fun checkVerifyCode(phone: String?, code: String?) {
        // Sends both numbers with step 2. The old number is read from ScreenUtils at call time.
        val params = hashMapOf<String, Any?>(
            "oldMobile" to ScreenUtils.currentMobile,
            "newMobile" to phone,
            "step" to 2,
            "code" to code
        )
        addDisposable(ApiRequest.postRequest(activity, "/bike/modify/mobile/rsa", params, true, object : CommonUtils() {
            // Success reads nothing from the reply and only signals onRequestEnd; a failure shows
            // the toast without telling the page.
            override fun onResult(result: Any?) {
                view?.onRequestEnd()
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
            }
        }, ChangePhoneResponse::class.java))
    }
}
