/*
 * Receives a key response, uses its Base64-decoded payload to encrypt the key string given at
 * construction, and hands the Base64-encoded result to the wrapped callback.
 */
package app.config

import android.util.Base64
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.RSAPublicKeyResponse

/**
 * 用rsa加密普通的回调
 */
class RsaEncryptCallback(val callback: CommonUtils, val key: String) : CommonUtils() {

    override fun onResult(data: Any?) {
        val baseResponse = data as RSAPublicKeyResponse?
        val bean = baseResponse?.data
        // An empty or missing payload ends here, so the wrapped callback is never called.
        if (bean?.data.isNullOrEmpty()) {
            return
        }
        val str = bean!!.data
        val dataBytes = key.toByteArray()
        val encryptStr = Base64.decode(str, Base64.CRLF)
        val encodeRet = Base64.encodeToString(AppUtils.encryptBytes(dataBytes, encryptStr), Base64.CRLF)
        callback.onResult(encodeRet)
    }

    override fun onEvent(code: Int, msg: String?) {
        AppUtils.showToast(msg)
    }
}
