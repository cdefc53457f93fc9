/*
 * The contract the rescue presenter reads its request fields from, plus the callback that receives
 * the rescue data on success.
 */
package app.bike.rescue

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse

interface EmergencyRescueView : BaseView<Any> {
    fun getMainOrderId(): Int
    fun getSubOrderNo(): String?
    fun getRescueLongitude(): Double
    fun getRescueLatitude(): Double
    fun getBikeId(): Int
    fun onRescueDataLoaded(dataBean: EmergencyRescueResponse.DataBean)
}
