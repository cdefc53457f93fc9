/*
 * Loads the shopping product list with a POST to /pmall/prod/shopping/list, sending the region
 * code and the view's entrance value, while a loading dialog shows. The dialog opens before the
 * request and is dismissed on every callback path and again in onDestroy. Without a network the
 * method returns at once, so the view receives nothing and no dialog appears.
 */
package app.order

import androidx.fragment.app.FragmentActivity
import screen.ScreenUtils
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter
import java.util.HashMap

class ShoppingListPresenter(private val activity: FragmentActivity, private val view: ShoppingListView) : BasePresenter(activity), ShoppingListContractView {
    private val client: ChangeMobilePresenter

    init {
        this.view.setPresenter(this)
        client = ChangeMobilePresenter(this.activity, 1)
    }

    /**
     * Closes the dialog if the screen is destroyed while a request is still pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.dismissLoadingDialog()
    }

    fun loadProductList() {
        if (!ResourceUtils.isNetworkAvailable()) {
            return
        }
        // Dismissing first clears any dialog still open from an earlier load before a new one is
        // shown.
        CommonUtils.dismissLoadingDialog()
        CommonUtils.showLoadingDialog(activity)
        // entrance is read once, when the load starts, not when the response arrives.
        val entrance = view.entrance
        val callback = object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
                // onEvent has already dismissed the dialog, so this repeats that call.
                CommonUtils.dismissLoadingDialog()
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
                CommonUtils.dismissLoadingDialog()
            }

            override fun onResult(o: Any?) {
                val bean = o as ListProductBean?
                CommonUtils.dismissLoadingDialog()
                view.showProductList(bean)
            }
        }
        val map = HashMap<String, Any>()
        map["adCode"] = ScreenUtils.adCodeServer
        map["entrance"] = entrance
        addDisposable(ApiRequest.postRequest(client.context, "/pmall/prod/shopping/list", map, false, callback, ListProductBean::class.java))
    }
}
