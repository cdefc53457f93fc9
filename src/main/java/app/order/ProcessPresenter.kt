/*
 * Loads an order's process list the same way ProcessListPresenter does: a POST to
 * /pmall/order/process/list with orderNo, a toast on either failure path, and the ListProcessBean,
 * which may be null, handed to ProcessView. The constructor registers with the view before
 * building client, which is used only for its request context.
 */
package app.order

import android.app.Activity
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter
import java.util.HashMap

class ProcessPresenter(private val activity: Activity, private val view: ProcessView) : BasePresenter(activity), ProcessContractView {

    private val client: ChangeMobilePresenter

    init {
        this.view.setPresenter(this)
        client = ChangeMobilePresenter(this.activity, 2)
    }

    fun loadProcessList(orderNo: String) {
        val callback = object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // onVerbose routes into this object's own onEvent, so both failure kinds end in a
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
        addDisposable(ApiRequest.postRequest(client.context, "/pmall/order/process/list", map, true, callback, ListProcessBean::class.java))
    }
}
