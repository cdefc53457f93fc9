package com.dalribex.appointment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.appointment.data.entity.AppointmentConfigEntity
import com.dalribex.appointment.data.entity.AppointmentDayData
import com.dalribex.appointment.data.entity.AppointmentSubmitEntity
import com.dalribex.appointment.data.entity.TripDistanceData
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The appointment form: the choices the server offers and what the user picked. driveDistance -1
 * means no distance picked yet; an empty useCarDate or areaName means not picked.
 */
class AreaAppointmentMainViewModel : BaseViewModel() {

    var dayList: ArrayList<AppointmentDayData>? = null

    var dateDesc: String? = null

    var tripDistList: ArrayList<TripDistanceData>? = null

    var useCarDate: String = ""

    var areaName: String = ""

    var areaId: Long = 0

    var operateAreaId: Long = 0

    var driveDistance: Int = -1

    /** True once the choices have loaded, false when loading failed. */
    val configLoaded = MutableLiveData<Boolean>()

    /** The appointment just made. */
    val submitResult = MutableLiveData<AppointmentSubmitEntity>()

    fun loadConfig() {
        viewModelScope.launch {
            showLoading()
            val result = netRequest { HttpRequestHelper.request<AppointmentConfigEntity>("/bike/reserve/config") }
            hideLoading()
            val data = result.data
            if (result.isSuccess && data != null) {
                dayList = data.dayList
                dateDesc = data.dateDesc
                tripDistList = data.tripDistList
                configLoaded.value = true
            } else {
                configLoaded.value = false
                if (!result.message.isNullOrEmpty()) {
                    messageEvent.value = result.message
                }
            }
        }
    }

    fun submitAppointment() {
        viewModelScope.launch {
            showLoading()
            val request = linkedMapOf<String, String>().apply {
                put("rideTime", useCarDate)
                put("takeAreaId", areaId.toString())
                put("operateAreaId", operateAreaId.toString())
                put("orderMileage", driveDistance.toString())
            }
            val result = netRequest { HttpRequestHelper.request<AppointmentSubmitEntity>("/bike/reserve/submit", request = request) }
            hideLoading()
            val data = result.data
            if (result.isSuccess && data != null) {
                submitResult.value = data
            } else if (!result.message.isNullOrEmpty()) {
                messageEvent.value = result.message
            }
        }
    }
}
