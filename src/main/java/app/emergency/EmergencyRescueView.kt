/*
 * The rescue-list screen implements this contract. RescueListPresenter reads the bike id and
 * emergency status from it for every request, and the callbacks push list pages and submit results
 * back to it.
 */
package app.emergency

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse

interface EmergencyRescueView: PayStatusView<Any>{
    fun onSubmitSuccess()
    fun showRescueList(dataList: ArrayList<EmergencyRescueListResponse.DataBean>?, isRefresh:Boolean)
    fun getBikeId() : Int
    fun getEmergencyStatus() : Int
    fun getRescueType() : Int
}
