package com.dalribex.appointment.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.appointment.data.entity.AppointmentOrderEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import prefs.SpUtils

/**
 * The details of one appointment order (preOrderNo): loads it, counts down the time left, and runs
 * the page's actions (cancel, find the bike, show the rules, call the service line).
 */
class OrderDetailsViewModel : BaseViewModel() {

    var preOrderNo: String? = null
        set(value) {
            field = value
            loadOrderDetails()
        }

    val appointmentOrderLiveData = MutableLiveData<AppointmentOrderEntity>()

    /** The same order, for the progress page. */
    val orderDetails = MutableLiveData<AppointmentOrderEntity>()

    /** The remaining time, formatted, once a second. */
    val timerLiveData = MutableLiveData<String>()

    /** One-off requests to the page, e.g. "SHOW_AREA_APPOINTMENT_RULE_DIALOG". */
    val alertLiveData = MutableLiveData<String>()

    var reserveContents: ArrayList<String>? = null

    val ruleList: ArrayList<String>?
        get() = reserveContents

    private var timer: CountDownTimer? = null

    fun loadOrderDetails() {
        val orderNo = preOrderNo
        if (orderNo.isNullOrEmpty()) return
        viewModelScope.launch {
            showLoading()
            val request = linkedMapOf<String, String>().apply { put("preOrderNo", orderNo) }
            val result = netRequest { HttpRequestHelper.request<AppointmentOrderEntity>("/bike/reserve/orderDetail", request = request) }
            hideLoading()
            val data = result.data
            if (result.isSuccess && data != null) {
                data.reserveContents?.let { reserveContents = it }
                appointmentOrderLiveData.value = data
                orderDetails.value = data
                startCountDown(data.reserveResidueTime * 1000)
            } else if (!result.message.isNullOrEmpty()) {
                messageEvent.value = result.message
            }
        }
    }

    private fun startCountDown(millis: Long) {
        timer?.cancel()
        timer = null
        if (millis <= 0) return
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerLiveData.value = formatCountDown(millisUntilFinished)
            }

            override fun onFinish() {
                loadOrderDetails()
            }
        }.start()
    }

    /**
     * mm:ss, or hh:mm:ss from one hour on; e.g. 90000 gives "01:30".
     */
    fun formatCountDown(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun cancelAppointment() {
        val orderNo = preOrderNo ?: return
        viewModelScope.launch {
            showLoading()
            val request = linkedMapOf<String, String>().apply { put("preOrderNo", orderNo) }
            val result = netRequest { HttpRequestHelper.request<Any>("/bike/reserve/cancel", request = request) }
            hideLoading()
            if (!result.message.isNullOrEmpty()) {
                messageEvent.value = result.message
            }
            if (result.isSuccess) {
                loadOrderDetails()
            }
        }
    }

    /** Makes the assigned bike ring so the user can find it. */
    fun findBike() {
        val orderNo = preOrderNo ?: return
        viewModelScope.launch {
            val request = linkedMapOf<String, String>().apply { put("preOrderNo", orderNo) }
            val result = netRequest { HttpRequestHelper.request<Any>("/bike/reserve/findBike", request = request) }
            if (!result.message.isNullOrEmpty()) {
                messageEvent.value = result.message
            }
        }
    }

    fun loadAppointmentRules() {
        viewModelScope.launch {
            val result = netRequest {
                com.velnono.common.CommonApplication.comApplication.processor.requestList("/bike/reserve/rules", String::class.java, HashMap(), "POST")
            }
            val data = result.data
            if (result.isSuccess && !data.isNullOrEmpty()) {
                reserveContents = data
                alertLiveData.value = "SHOW_AREA_APPOINTMENT_RULE_DIALOG"
            }
        }
    }

    fun showAreaAppointmentRuleDialog() {
        if (reserveContents.isNullOrEmpty()) {
            loadAppointmentRules()
        } else {
            alertLiveData.value = "SHOW_AREA_APPOINTMENT_RULE_DIALOG"
        }
    }

    /** Opens the dialer with the service line filled in. */
    fun callService() {
        val servicePhone = SpUtils.getString("servicePhone")
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$servicePhone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        com.velnono.common.CommonApplication.comApplication.startActivity(intent)
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
