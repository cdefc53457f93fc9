/*
 * Posts the view's bike id and passes the reply's coordinates, update time and address back to the
 * view.
 */
package bikelocation

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.company_personal.BikeLocationResponse

/**
 * Asks for the last reported position of the view's bike and shows it with its address.
 */
class BikeLocationPresenter(activity: Activity) : BasePresenter(activity) {

    var view: BikeLocationView? = null
    var model: BikeLocationCallback? = null

    fun refreshLocation() {
        // Does nothing unless both model and view are set; the model supplies the activity the
        // request runs against.
        val requester = model ?: return
        // The view is captured here, so the reply goes to this view even if the field changes in
        // the meantime.
        val view = view ?: return
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.bikeId
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/personal/bike/location", params, true, object : CommonUtils() {
            // Failures before a reply show their message just like error codes.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                // A null reply or null data leaves the view untouched.
                val location = (data as BikeLocationResponse?)?.data ?: return
                view.showLocation(location.latitude, location.longitude, location.updateTime)
                view.showAddress(location.address)
            }
        }, BikeLocationResponse::class.java))
    }
}
