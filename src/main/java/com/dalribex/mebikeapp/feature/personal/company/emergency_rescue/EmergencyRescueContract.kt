package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse

/**
 * Contract of the emergency rescue screen.
 */
interface EmergencyRescueContract {

    interface Presenter : BasePresenter2 {
        /** Asks for the rescue offer (distance, fee, rules) for the bike and place. */
        fun requestRescueData()
    }

    interface View {
        fun setPresenter(presenter: Presenter?)

        fun getBikeId(): Int

        fun getPmallOrderMainId(): Int

        fun getPmallSubOrderNo(): String

        fun getTakeLongitude(): Double

        fun getTakeLatitude(): Double

        fun showRescueData(data: EmergencyRescueResponse.DataBean)
    }
}
