/*
 * Unwraps the last-invoice-record response and forwards its data; a null response, null data or
 * null callback is dropped silently.
 */
package app.invoice

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse

class InvoiceRecordCallback(private val callback: CommonUtils?) : CommonUtils() {
    override fun onResult(o: Any?) {
        val response = o as LastInvoiceRecordResponse?
        if (response != null && response.data != null) {
            callback?.onResult(response.data)
        }
    }
}
