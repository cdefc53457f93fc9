/*
 * Form contract that the invoice presenter reads field by field to build the submit request, with
 * fillFromLastRecord to write a previously stored record back into the form.
 */
package app.invoice

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse

interface InvoiceFormData : BaseView<Any> {
    val allFlag: Int
    val requestType: Int
    fun type(): Int
    val orderList: String
    val invoiceTitle: String
    val email: String
    val invoiceNumber: String
    val addressAndPhone: String
    val bankAccount: String
    val remark: String

    fun fillFromLastRecord(data: LastInvoiceRecordResponse.DataBean)
}
