/*
 * Loads rescue records page by page, filtered by values the view supplies at call time. The page
 * counter is shared with RescueListCallback, which decrements it when a load-more fails. The
 * request goes through ApiRequest using detailPresenter's activity, and its result is handed to
 * addDisposable.
 */
package app.emergency

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter

class RescueListPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: EmergencyRescueView
    var pageNum = 0
    var detailPresenter: ChangeMobilePresenter? = null
    /**
     * pageNum becomes 1 on a refresh and is incremented otherwise. The increment happens even when
     * detailPresenter is null and no request is sent.
     */
    fun loadRescueList(isRefresh: Boolean) {
        if (isRefresh){
            pageNum =1
        }else{
            ++pageNum
        }
        addDisposable(
            detailPresenter?.let{
                // The bike id and emergency status are read from the view on each call, so a
                // changed filter takes effect on the next load.
                val bikeId = view.getBikeId()
                val emergency = view.getEmergencyStatus()
                val request = hashMapOf<String,Any>(
                    "bikeId" to bikeId,
                    "emergencyStatus" to emergency,
                    "pageNum" to pageNum,
                    "pageSize" to 20
                )
                val callback = RescueListCallback(this@RescueListPresenter, isRefresh)
                ApiRequest.postRequest(
                    it.activity,
                    "/pmall/emergency/list",
                    request,
                    false,
                    callback,
                    EmergencyRescueListResponse::class.java
                )
            }
        )
    }
}
