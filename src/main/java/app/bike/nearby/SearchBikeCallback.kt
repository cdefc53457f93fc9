/*
 * Turns a bike search reply into map markers for the view. Nothing happens when the session has
 * stopped or the data is null. An empty bike list shows a no-bike toast instead of calling the
 * view.
 */
package app.bike.nearby

import android.text.TextUtils
import session.AppSession
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.mmuu.travel.client.R
import java.util.ArrayList

class SearchBikeCallback(@JvmField val presenter: NearBikePresenter) : CommonUtils() {

    override fun onEvent(code: Int, errorMsg: String?) {
        // Empty error messages are dropped without a toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            AppUtils.showToast(errorMsg)
        }
    }

    override fun onResult(data: Any?) {
        val bean = data as SearchBikeResponse.DataBean?
        if (!AppSession.stopped && bean != null) {
            // isCollectionEmpty comes from CommonUtils, the base class.
            if (isCollectionEmpty(bean.bikeVos)) {
                AppUtils.showToastRes(R.string.no_car)
            } else {
                val bikeList = bean.bikeVos
                val
                        markerBeans = ArrayList<MarkerBean>()
                for (bikeVo in bikeList) {
                    // Entries with fewer than two coordinates are skipped, so the list can be
                    // shorter than bikeVos, or even empty.
                    if (bikeVo.centerLocation != null && bikeVo.centerLocation.size > 1) {
                        val markerBean = MarkerBean()
                        // Index 1 is latitude and index 0 is longitude.
                        markerBean.setLatitude((bikeVo.centerLocation[1] as Number).toDouble())
                        markerBean.setLongitude((bikeVo.centerLocation[0] as Number).toDouble())
                        markerBean.setIsPrice0(bikeVo.is0RMB)
                        markerBean.setIsHalfPrice(bikeVo.halfPriceType)
                        markerBean.plateNo = bikeVo.plateNo
                        markerBean.operationId = bikeVo.operateAreaId
                        markerBean.bikeId = bikeVo.bikeId
                        markerBean.discount = bikeVo.discount
                        // Icon type 1, the same value BikeDetailCallback uses.
                        markerBean.iconType = 1
                        markerBeans.add(markerBean)
                    }
                }
                // The view receives the list even if every entry was skipped.
                presenter.view!!.showNearbyBikes(markerBeans)
            }
        }
    }
}
