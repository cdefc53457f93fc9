/*
 * Loads an order's cost details on each resume and publishes them through costDetails for the
 * activity to observe. Each load shows loading, calls the repository, hides loading and then
 * branches on the result code.
 */
package com.dalribex.mebikeapp.feature.order.cost.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import util.reportResultMessage
import kotlinx.coroutines.launch

class OrderCostDetailsViewModel : BaseViewModel() {

    private val repository = OrderRepository()
    var orderNo: String? = null
    val costDetails = MutableLiveData<OrderCostDetailsEntity>()

    override fun onResume(owner: LifecycleOwner) {
        // Loads only when orderNo is set and non-empty, which the !! in getOrderCostDetails relies
        // on.
        if (null != orderNo && !orderNo.isNullOrEmpty()) {
            viewModelScope.launch {
                getOrderCostDetails()
            }
        }
    }

    private suspend fun getOrderCostDetails() {
        showLoading()
        val result = repository.getOrderCostDetails(orderNo!!)
        hideLoading()
        when (result.code) {
            -3 -> {
                CommonApplication.openStartScreen()
            }
            200 -> {
                // A 200 with null data leaves costDetails unchanged, so the screen keeps its
                // earlier state.
                result.data?.let {
                    costDetails.setValue(it)
                }
            }
            else -> {
                // A 300 starts the same load again in a new coroutine, which repeats while the
                // server keeps answering 300; its message is still reported below.
                if (result.code == 300) {
                    if (null != orderNo && !orderNo.isNullOrEmpty()) {
                        viewModelScope.launch {
                            getOrderCostDetails()
                        }
                    }
                }
                if (!result.message.isNullOrEmpty()) {
                    reportResultMessage(result, RetrofitHelper.getInstance().context)
                }
            }
        }
    }
}
