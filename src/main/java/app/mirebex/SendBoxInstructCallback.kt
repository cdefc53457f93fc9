/*
 * Handles the response to a box or lock command, branching on scope, pre and query. Scope "HL"
 * shows a helmet dialog and stops. "A" and "A3" close the loading dialog and set the lock button.
 * Non-query calls toast and refresh the Bluetooth view. Query calls retry through
 * presenter.requestLockAction("B", null, true) until presenter.retryCount reaches 3, then show the
 * blocking dialog, reset the counter and call handleReturnError. A query result with data for "B"
 * is passed on to DispatchRunnable after a delay.
 */
package app.mirebex

import android.os.Handler
import android.text.TextUtils
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.LockRemindDialog
import app.dispatch.DispatchRunnable

/**
 * pre only matters when scope is "HL"; query selects retry handling instead of toast-and-refresh
 * handling.
 */
class SendBoxInstructCallback(
        val presenter: MireBexPresenter,
        private val scope: String?,
        private val pre: String?,
        private val query: Boolean
) : CommonUtils() {

    public override fun onResult(obj: Any?) {
        val res = obj as SendBoxInstructResponse
        // With pre "HLNoLoading" an "HL" result does not return here. It matches none of the scope
        // checks below, so only the query branches apply.
        if (TextUtils.equals("HL", scope) && !TextUtils.equals(pre, "HLNoLoading")) {
            val fragmentManager = (presenter.view as MireBexFragment).childFragmentManager
            val helmetOpenAlreadyDialog = HelmetOpenAlreadyDialog()
            helmetOpenAlreadyDialog.show(fragmentManager, "HelmetOpenAlreadyDialog")
            return
        }
        // The loading dialog is closed for "A" and "A3" in both onResult and onEvent.
        if (TextUtils.equals(scope, "A") || TextUtils.equals(scope, "A3")) {
            (presenter.view as MireBexFragment).dismissLoadingDialog()
        }
        // "A3" disables the lock button and "A" enables it; other scopes leave it as it is.
        if (TextUtils.equals(scope, "A3")) {
            presenter.setLockButtonEnabled(false)
        }
        if (TextUtils.equals(scope, "A")) {
            presenter.setLockButtonEnabled(true)
        }
        if (!query) {
            AppUtils.showToast(res.message)
            MireBexPresenter.updateBluetoothView(presenter)
            if (TextUtils.equals(scope, "B")) {
                val fragment = presenter.view as MireBexFragment
                // For "B" the reminder dialog and vibration depend on AppUtils.isLockRemindNeeded,
                // but the lock button is re-enabled either way.
                if (AppUtils.isLockRemindNeeded()) {
                    val lockRemindDialog = LockRemindDialog()
                    lockRemindDialog.show(fragment.childFragmentManager, "LockRemindDialog")
                    fragment.vibrate()
                }
                presenter.setLockButtonEnabled(true)
            }
        } else if (res.getData() == null) {
            // The lock query is retried up to three times before giving up
            if (presenter.retryCount < 3) {
                // retryCount is compared with 3 and reset here but not raised. With retryCount 2
                // another "B" query goes out; with 3 the blocking dialog shows and the counter
                // returns to 0.
                presenter.requestLockAction("B", null, true)
            } else {
                (presenter.view as MireBexFragment).showBlockingDialog()
                presenter.retryCount = 0
                presenter.handleReturnError(0, null, true)
            }
        } else {
            // With data present only scope "B" continues. Any other scope is handled like
            // exhausted retries.
            if (TextUtils.equals(scope, "B")) {
                // Handler() binds to the calling thread's Looper, so DispatchRunnable runs on that
                // thread 1500 ms later with code 29, this callback and the response.
                Handler().postDelayed(
                        DispatchRunnable(
                                29,
                                this@SendBoxInstructCallback,
                                res
                        ),
                        1500L
                )
            } else {
                (presenter.view as MireBexFragment).showBlockingDialog()
                presenter.retryCount = 0
                presenter.handleReturnError(0, null, true)
            }
        }
    }

    override fun onEvent(type: Int, message: String?) {
        // "HL" errors only toast, whatever pre is.
        if (TextUtils.equals("HL", scope)) {
            AppUtils.showToast(message)
            return
        }
        if (TextUtils.equals(scope, "A") || TextUtils.equals(scope, "A3")) {
            (presenter.view as MireBexFragment).dismissLoadingDialog()
        }
        if (TextUtils.equals(scope, "A3")) {
            presenter.setLockButtonEnabled(false)
        }
        // Query errors share the retry-then-block logic used for results without data.
        if (query) {
            if (presenter.retryCount < 3) {
                presenter.requestLockAction("B", null, true)
            } else {
                (presenter.view as MireBexFragment).showBlockingDialog()
                presenter.retryCount = 0
                presenter.handleReturnError(0, null, true)
            }
        } else {
            // Unlike onResult, errors never re-enable the lock button, even for "A" or "B".
            AppUtils.showToast(message)
            MireBexPresenter.updateBluetoothView(presenter)
        }
    }

    /**
     * Verbose messages follow the same path as errors.
     */
    override fun onVerbose(type: Int, message: String?) {
        onEvent(type, message)
    }
}
