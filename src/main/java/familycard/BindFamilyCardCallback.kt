/*
 * Handles the reply to a bind: success opens the relatives list, and any failure shows the message
 * as a toast and reports it to the view.
 */
package familycard

import app.util.CommonUtils
import app.util2.AppUtils
import verifycode.VerifyCodePresenter

/** The reply to binding a relative's account with the code: success opens the list of relatives. */
class BindFamilyCardCallback(private val presenter: VerifyCodePresenter) : CommonUtils() {

    override fun onResult(result: Any?) {
        presenter.view.navigateToRelativeList()
    }

    override fun onVerbose(code: Int, message: String?) {
        // Network failures take the same path as server errors.
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
        presenter.view.onCodeError(message ?: "")
    }
}
