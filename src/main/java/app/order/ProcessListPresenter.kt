/*
 * Loads an order's process list with a POST to /pmall/order/process/list keyed by orderNo and
 * passes the ListProcessBean, which may be null, to the view. Both failure paths become toasts.
 * The activity is public so that OrderProgressCallback can navigate from it.
 */
package app.order

import android.app.Activity
import app.net.ApiRequest
import app.process.ProcessApiRequester
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import java.util.HashMap

class ProcessListPresenter(val activity: Activity, private val view: ProcessListView) : BasePresenter(activity), ProcessListContractView {
    private val client: ProcessApiRequester

    init {
        view.setPresenter(this)
        // client is used only to supply the context for requests.
        client = ProcessApiRequester(activity)
    }

    fun loadProcessList(orderNo: String) {
        val callback = object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // onVerbose calls this object's onEvent, so both failure kinds show the same
                // toast.
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
            }

            override fun onResult(o: Any?) {
                val bean = o as ListProcessBean?
                view.showProcessList(bean)
            }
        }
        val map = HashMap<String, Any>()
        map["orderNo"] = orderNo
        addDisposable(ApiRequest.postRequest(client.context, "/pmall/order/process/list", map, true, callback, ListProcessBean::class.java)
        )
    }
}
