/*
 * Sends the bound family-card list request, posting the view's type with a RelativeListCallback
 * that reports back through this presenter's view.
 */
package app.relative

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter
import app.net.ApiRequest

class RelativeListPresenter(activity: Activity) : BasePresenter(activity) {

    lateinit var view: RelativeListView

    var model: ChangeMobilePresenter? = null

    fun loadBoundList() {
        // With no model nothing is sent; the model supplies the activity for the request, and view
        // must already be set.
        val m = model ?: return

        val type = view.type()
        val callback = RelativeListCallback(this)
        val p = hashMapOf("type" to type)
        ApiRequest.postRequest(m.activity, "/bike/familyCard/boundList", p,
                false, callback, RelativeListResponse::class.java)
    }
}
