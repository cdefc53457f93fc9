/*
 * Handles the reply to IllegalReportPresenter's report request. Any error or verbose message is
 * shown as a toast. A non-null response finishes the current activity and opens
 * TeasingSuccessActivity in its place.
 */
package teasing

import android.content.Intent
import app.util.CommonUtils
import toast.ToastUtils
import com.dalribex.mebikeapp.feature.main.teasing.TeasingSuccessActivity
import com.velnono.network.data.BaseResponse

class SuccessCallback(val owner: IllegalReportPresenter) : CommonUtils() {
    override fun onEvent(code: Int, message: String?) {
        val activity = owner.activity
        ToastUtils.show(message)
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onResult(obj: Any?) {
        val baseResponse = obj as BaseResponse?
        if (baseResponse != null) {
            // finish only marks the activity to close, so it can still start the next screen
            // afterwards.
            owner.activity.finish()
            val a = owner.activity
            a.startActivity(Intent(a, TeasingSuccessActivity::class.java))
        }
    }

}
