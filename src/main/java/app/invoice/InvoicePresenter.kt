/*
 * Sends the invoice form to the server and loads the user's last invoice record back into the
 * form. Both calls do nothing while context is null. formView is lateinit and must be assigned
 * before either call, otherwise it throws UninitializedPropertyAccessException. Server replies go
 * to InvoiceSubmitCallback and InvoiceRecordCallback, which carry the work on.
 */
package app.invoice

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse
import com.velnono.network.data.BaseResponse

class InvoicePresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var formView: InvoiceFormData
    var context: InvoiceContext? = null

    fun submitInvoice() {
        if (context != null) {
            // Copies context into a local so that the request uses one fixed requester.
            val requester: InvoiceContext = context!!
            val form = formView
            val requestType = form.requestType
            val allFlag = form.allFlag
            val invoiceType = form.type()
            val orderList = form.orderList
            val invoiceTitle = form.invoiceTitle
            val email = form.email
            val invoiceNumber = form.invoiceNumber
            val addressAndPhone = form.addressAndPhone
            val bankAccount = form.bankAccount
            val remark = form.remark
            // The map keeps insertion order. form.type() is sent as "invoiceType", and requestType
            // is sent separately as "type".
            val params = LinkedHashMap<String, Any?>()
            params["invoiceType"] = invoiceType
            params["list"] = orderList
            params["invoiceTitle"] = invoiceTitle
            params["email"] = email
            params["allFlag"] = allFlag
            params["invoiceNumber"] = invoiceNumber
            params["type"] = requestType
            params["addressAndPhone"] = addressAndPhone
            params["bankNameAndAccountNumber"] = bankAccount
            params["remark"] = remark
            ApiRequest.postWithDialog(requester.activity, "/bike/insert/invoice/message", params, true, InvoiceSubmitCallback(requester), BaseResponse::class.java)
        }
    }

    fun loadLastInvoiceRecord() {
        if (context != null) {
            val requester: InvoiceContext = context!!

            // InvoiceRecordCallback unwraps the response and passes only its DataBean here, so
            // this cast expects the inner data.
            val callback = object : CommonUtils() {
                override fun onResult(o: Any?) {
                    val data = o as LastInvoiceRecordResponse.DataBean
                    formView.fillFromLastRecord(data)
                }
            }

            // The fetch sends no parameters, so the server picks the record for the current user.
            ApiRequest.postWithDialog(requester.activity, "/bike/userLast/invoice/record", null, true, InvoiceRecordCallback(callback), LastInvoiceRecordResponse::class.java)
        }
    }
}
