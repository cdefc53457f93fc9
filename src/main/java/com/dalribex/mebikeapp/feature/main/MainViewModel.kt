/*
 * Loads the home screen's appointment data in viewModelScope coroutines and publishes it for the
 * appointment panel and its pages. loadAppointmentInfo fills the three state LiveData and the
 * cancel message. refreshOrder turns the order-status answer into an AppointmentOrder. Both open
 * the start screen on code -3 and ignore any other failure.
 */
package com.dalribex.mebikeapp.feature.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentInfoEntity
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentOrder
import com.dalribex.mebikeapp.feature.main.appointment.OrderStatus
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import kotlinx.coroutines.launch

/**
 * Appointment state of the home screen, shared by the appointment panel and its pages. It observes
 * MainFragment's lifecycle.
 */
class MainViewModel : ViewModel(), DefaultLifecycleObserver {

    /** The current order; AppointmentPageView shows the unpaid page when its status is UN_PAY. */
    val orderLiveData = MutableLiveData<AppointmentOrder>()

    /**
     * These hold raw state numbers copied unchanged from the last appointment info answer.
     */
    val availableBikeState = MutableLiveData<Int>()
    val closeBikeLivingState = MutableLiveData<Int>()
    val areaPrivilegeState = MutableLiveData<Int>()

    /** Text of the cancel-appointment confirmation, from the last appointment info. */
    var cancelAppointmentMessage: String? = null

    private val orderRepository = OrderRepository()

    /** Extra text of the bike details that asked for the order refresh. */
    var extraText: String? = null

    fun loadAppointmentInfo() {
        viewModelScope.launch {
            val result = netRequest {
                HttpRequestHelper.request(
                    "/bike/reservation/home/info",
                    AppointmentInfoEntity::class.java
                )
            }
            when (result.code) {
                // A 200 answer without data changes nothing, and any code other than 200 or -3 is
                // ignored, so the old values stay.
                200 -> result.data?.let {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // thread.
                    availableBikeState.value = it.availableBikeState
                    closeBikeLivingState.value = it.closeBikeLivingState
                    areaPrivilegeState.value = it.areaPrivilegeState
                    cancelAppointmentMessage = it.cancelAppointmentMessage
                }
                -3 -> CommonApplication.openStartScreen()
            }
        }
    }

    /**
     * Reads the user's current order again and publishes it, whatever its status.
     */
    fun refreshOrder() {
        viewModelScope.launch {
            val result = orderRepository.checkOrderStatus()
            when (result.code) {
                200 -> result.data?.let {
                    // OrderStatus.of maps the server's status number to the enum that
                    // AppointmentPageView checks for UN_PAY.
                    orderLiveData.value = AppointmentOrder(
                        OrderStatus.of(it.orderStatus),
                        it.createTime,
                        it.orderNo,
                        it.plateNo,
                        it.reserveAmountStr
                    )
                }
                -3 -> CommonApplication.openStartScreen()
            }
        }
    }

    /** Clears the appointment data kept here. */
    fun resetAppointment() {
        // Only these plain fields are cleared; the LiveData values keep their last state.
        extraText = null
        cancelAppointmentMessage = null
    }
}
