/*
 * Loads the user's appointment orders a page at a time into appointmentOrderList and reports each
 * step through pagerLiveData. requestData launches one request in viewModelScope. When the reply
 * arrives it first posts a finish signal. On success it merges the page into the list and posts
 * success or no-data. On failure it shows the server message and posts an error only if the list
 * is still empty.
 */
package com.dalribex.appointment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.appointment.data.entity.AppointmentOrderListEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Pages through the user's appointment orders, 20 a page. Each outcome is posted to pagerLiveData
 * as one of the strings the list page handles.
 */
class OrderListViewModel : BaseViewModel() {

    val pagerLiveData = MutableLiveData<String>()

    val appointmentOrderList = ArrayList<AppointmentOrderListEntity>()

    private var pageNum = 1

    /**
     * loadMore false reloads from the first page, true fetches the next one.
     */
    fun requestData(loadMore: Boolean) {
        // pageNum only moves when a request succeeds, so a failed load-more can be retried with
        // the same page. For example, with pageNum 3, load more asks for page 4, while a refresh
        // asks for page 1.
        val page = if (loadMore) pageNum + 1 else 1
        viewModelScope.launch {
            val request = linkedMapOf<String, String>().apply {
                put("pageNum", page.toString())
                put("pageSize", "20")
            }
            val result = netRequest {
                CommonApplication.comApplication.processor.requestList("/bike/reserve/orderList", AppointmentOrderListEntity::class.java, request, "POST")
            }
            // The finish signal is posted on every path, before the outcome, so the list page
            // always gets one of the two finish strings first.
            pagerLiveData.value = if (loadMore) "LOAD_MORE_FINISH" else "REFRESH_FINISH"
            if (result.isSuccess) {
                pageNum = page
                if (!loadMore) {
                    appointmentOrderList.clear()
                }
                result.data?.let { appointmentOrderList.addAll(it) }
                pagerLiveData.value = if (appointmentOrderList.isEmpty()) "REQUEST_NO_DATA" else "REQUEST_SUCCESS"
            } else {
                if (!result.message.isNullOrEmpty()) {
                    messageEvent.value = result.message
                }
                // A failed load-more with orders already on screen keeps them and posts no error
                // state.
                if (appointmentOrderList.isEmpty()) {
                    pagerLiveData.value = "REQUEST_ERROR"
                }
            }
        }
    }
}
