/*
 * Posts the encrypted ID number handed to onResult, together with the phone, through the
 * presenter's activity, and adds the request's disposable to the presenter. Each of the three
 * outcomes first calls onLoadEnd. After that, onVerbose reports a load error, onEvent reports 0,
 * and onResult reports 1.
 */
package identify

import app.net.ApiRequest
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

/**
 * Receives the RSA-encrypted ID number and checks it against the account of [phone]; the view
 * gets 1 for a match and 0 otherwise.
 */
class IdentifyCallback(private val presenter: IdentifyPresenterImpl, private val phone: String?) : CommonUtils() {

    override fun onResult(data: Any?) {
        // Null data returns before onLoadStart, so nothing is posted and the view is not touched.
        val idCardRsa = data as String? ?: return
        val params = HashMap<String, Any?>()
        params["idCard"] = idCardRsa
        params["mobile"] = phone
        presenter.view.onLoadStart()
        presenter.addDisposable(ApiRequest.postRequest(presenter.activity, "/bike/check/idCard/rsa", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                presenter.view.onLoadEnd()
                presenter.view.onLoadError()
            }

            override fun onEvent(code: Int, message: String?) {
                presenter.view.onLoadEnd()
                presenter.view.onVerifyResult(0)
            }

            override fun onResult(data: Any?) {
                presenter.view.onLoadEnd()
                // Any non-null parsed BaseResponse counts as a match, whatever it contains.
                presenter.view.onVerifyResult(if (data as BaseResponse? != null) 1 else 0)
            }
        }, BaseResponse::class.java))
    }
}
