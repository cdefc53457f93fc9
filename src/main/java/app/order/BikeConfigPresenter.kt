/*
 * Fetches a product's configuration with a POST to /pmall/listGoods, sending the region code and
 * productId, and hands the BikeConfigBean to the view. Construction registers the presenter with
 * the view. Each load builds a fresh callback that turns both failure paths into toasts, and the
 * request's return value goes to addDisposable.
 */
package app.order

import android.app.Activity
import app.appeal.AppealPresenterBase
import screen.ScreenUtils
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import java.util.HashMap

class BikeConfigPresenter (private val activity: Activity, private val view: BikeConfigView) : BasePresenter(activity), BikeConfigContractView {
    private val client: AppealPresenterBase

    init {
        view.setPresenter(this)
        // client is used only to supply the context for requests.
        client = AppealPresenterBase(activity, 1)
    }

    fun loadBikeConfig(productId: String) {
        val callback = object : CommonUtils() {
            // onVerbose routes into this object's own onEvent, so both failure kinds end in the
            // same toast.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
            }

            override fun onResult(o: Any?) {
                // A null result is still passed on, so the view must accept null.
                val bikeConfig = o as BikeConfigBean?
                view.showBikeConfig(bikeConfig)
            }
        }
        val map = HashMap<String, Any>()
        map["adCode"] = ScreenUtils.adCodeServer
        map["productId"] = productId
        addDisposable(ApiRequest.postRequest(client.context, "/pmall/listGoods", map, true, callback, BikeConfigBean::class.java))
    }
}
