/*
 * Passed as the callback of the cancel request. The presenter is fixed at construction and is told
 * to reload only on success.
 */
package app.repair

import app.util.CommonUtils
import app.util2.AppUtils
import repairlist.MaintainPresenter

/**
 * Result of cancelling a repair (/pmall/cancel/maintain): errors are shown as a toast, a success
 * reloads the repair list from its first page.
 */
class MaintainCallback(@JvmField val presenter: MaintainPresenter) : CommonUtils() {

    /**
     * Verbose errors take the same toast path as other errors.
     */
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(data: Any?) {
        presenter.getRepairList(false)
    }
}
