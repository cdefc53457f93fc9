/*
 * Looks up a pay method dialog service through ARouter, asks it to show its dialog, and forwards
 * the chosen pay type to a listener the caller sets on the returned object.
 */
package com.velnono.common.project.ui.dialog

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.velnono.common.project.provider.IPayMethodDialogService

/**
 * Payment-mode selection: shows the app module's pay method dialog (service
 * "/app/pay/method/dialog") and reports the chosen pay type to [onPaymentSelected].
 */
class SelectPaymentModeDialog private constructor() {

    /**
     * Read only when a pay type arrives, so it may be assigned after show returns.
     */
    var onPaymentSelected: ((Int) -> Unit)? = null

    companion object Helper {
        private const val PAY_METHOD_DIALOG_SERVICE = "/app/pay/method/dialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager): SelectPaymentModeDialog {
            val selection = SelectPaymentModeDialog()
            // If the route does not resolve to an IPayMethodDialogService, nothing is shown and
            // onPaymentSelected is never called.
            val service = ARouter.getInstance().build(PAY_METHOD_DIALOG_SERVICE).navigation() as? IPayMethodDialogService
            service?.showPayMethodDialog(fragmentManager) { payType ->
                selection.onPaymentSelected?.invoke(payType)
            }
            return selection
        }
    }
}
