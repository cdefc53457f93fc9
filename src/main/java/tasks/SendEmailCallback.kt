/*
 * Only onResult closes the dialog; onEvent shows its message and leaves the dialog open for
 * another entry.
 */
package tasks

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.velnono.network.data.BaseResponse

/**
 * The reply to sending a document to the email entered in dialog: the message is shown, and the
 * dialog closes once the mail is sent.
 */
class SendEmailCallback(private val dialog: InputInviteCodeDialog) : CommonUtils() {

    override fun onResult(data: Any?) {
        // A null reply shows a null message; a reply of any other type throws ClassCastException
        // before the toast.
        val response = data as BaseResponse?
        AppUtils.showToast(response?.message)
        dialog.dismiss()
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }
}
