/*
 * Handles only the success path here: the message field of the returned BaseResponse becomes a
 * toast.
 */
package messagemanager

import android.text.TextUtils
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.usercenter.other.AboutUsActivity
import com.velnono.network.data.BaseResponse

/**
 * Answer of the silent inner about-us request: a message the server sends with it is shown;
 * failures are not reported.
 */
class AboutUsInnerCallback(val activity: AboutUsActivity) : CommonUtils() {

    override fun onResult(result: Any?) {
        val message = (result as BaseResponse?)?.message
        // TextUtils.isEmpty is true for both null and "", so a null response or a blank message
        // shows nothing.
        if (!TextUtils.isEmpty(message)) {
            AppUtils.showToast(message)
        }
    }
}
