/*
 * Loads the review result for one order and exposes it as LiveData, together with button callbacks
 * for the layout. The activity sets orderNo first and then calls bicycleFaultResult, which sets
 * payFlag and resultList on success. The three click lambdas only post a string to event, and the
 * activity maps that string to navigation.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.data.response.repair.RepairResultListEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import uistate.LoadingState

class BicycleResultViewModel : BaseViewModel() {
    // 按钮事件: backHome / driveAgain / goPay
    val event = MutableLiveData<String>()


    // 订单号
    var orderNo: String? = null

    private val repository = RepairRepository()

    // 审核结果
    val resultList = MutableLiveData<ArrayList<RepairResultListEntity>>()
    // 支付标记
    val payFlag = MutableLiveData(false)
    // 返回首页
    val onBackHomeButtonClick = { event.setValue("backHome") }
    // 再次用车
    val onDriveAgainButtonClick = { event.setValue("driveAgain") }
    // 支付
    val onPayButtonClick = { event.setValue("goPay") }

    fun bicycleFaultResult() {
        viewModelScope.launch {
            // Without an order number no request is made, and the loading state is left untouched.
            if (orderNo.isNullOrEmpty()) {
                return@launch
            }

            try {
                loadingState.value = LoadingState(null, true, 3)
                val result = repository.bicycleFaultResult(orderNo!!)
                // A code of -3 opens the start screen, 200 publishes the data, and any other code
                // only logs a non-empty message.
                when (result.code) {
                    -3 -> CommonApplication.openStartScreen()
                    200 -> {
                        val data = result.data
                        if (data != null) {
                            payFlag.value = data.isPayFlag
                            // A null or empty list leaves resultList unchanged, so the list keeps
                            // its previous contents; otherwise the first entry is flagged as
                            // selected before the list is published.
                            if (!data.list.isNullOrEmpty()) {
                                // 默认选中第一条
                                data.list!![0].isSelect = true
                                resultList.value = data.list!!
                            }
                        }
                    }
                    else -> {
                        if (!result.message.isNullOrEmpty()) {
                            RetrofitHelper.instance.logger.e(result.message!!)
                        }
                    }
                }
            } finally {
                // This runs in finally, so the loading indicator is cleared even when the request
                // throws.
                loadingState.value = LoadingState(null, false, 7)
            }
        }
    }
}
