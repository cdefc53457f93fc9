/*
 * Shows request errors as toasts and dismisses the view's dialog once a non-null result arrives.
 */
package app.shopping.myorders

import app.util2.AppUtils
import app.util.CommonUtils

class ErrorToastCallback(private val presenter: OrderListPresenter) : CommonUtils() {

    /**
     * Verbose errors are passed to onEvent with code -1, so both kinds show the same toast.
     */
    override fun onVerbose(code: Int, msg: String?) {
        onEvent(-1, msg)
    }

    override fun onEvent(code: Int, msg: String?) {
        AppUtils.showToast(msg)
    }

    override fun onResult(result: Any?) {
        if (result != null) {
            presenter.view.dismissDialog()
        }
    }
}
