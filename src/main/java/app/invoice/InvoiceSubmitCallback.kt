/*
 * On success, opens InvoiceSucceedActivity from the requester's activity. Verbose and event
 * outcomes both just show the server message, and the code is ignored.
 */
package app.invoice

import android.content.Intent
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.usercenter.invoice.InvoiceSucceedActivity

class InvoiceSubmitCallback(private val invoiceContext: InvoiceContext) : CommonUtils() {
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(o: Any?) {
        invoiceContext.activity.startActivity(Intent(invoiceContext.activity, InvoiceSucceedActivity::class.java))
    }
}
