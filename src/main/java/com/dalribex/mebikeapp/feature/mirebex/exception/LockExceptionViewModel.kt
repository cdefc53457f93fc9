/*
 * Holds the state and button actions of the lock-trouble screen. The activity sets orderNo and
 * bikeId and may replace the starting texts. Each button lambda then either fires event, asks the
 * repository to return the bike and sets orderFinished on success, or sets orderNotSettled, and
 * the activity navigates on those values.
 */
package com.dalribex.mebikeapp.feature.mirebex.exception

import app.util2.AppUtils
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.base.App
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.mmuu.travel.client.R
import kotlinx.coroutines.launch
import app.navigation.ResourceUtils
import uistate.LoadingState
import event.ResultEvent

class LockExceptionViewModel : BaseViewModel() {
    /**
     * Set with ResultEvent(0) when the user says the lock opened; any value makes the activity
     * close.
     */
    val event = MutableLiveData<ResultEvent>()


    var orderNo: String? = null
    var bikeId: String? = null
    private val orderRepository = OrderRepository()

    /**
     * The starting texts and icon describe a settlement delay; they stay unless the activity's
     * jumpType is 1.
     */
    val titleText = MutableLiveData(ResourceUtils.getString(R.string.network_delay_cause_settlement_delay))
    val contentText = MutableLiveData(ResourceUtils.getString(R.string.update_order_state))
    val iconDrawable =
        MutableLiveData<Drawable?>(App.instance2.resources.getDrawable(R.drawable.iv_network_delay_cause_settlement_delay))
    val showProgress = MutableLiveData(false)

    /**
     * These have no initial value, so observers fire only once they are set, and the shown code
     * only ever sets them to true.
     */
    val orderFinished = MutableLiveData<Boolean>()
    val orderNotSettled = MutableLiveData<Boolean>()

    val onLockOpenedButtonClick: (() -> Unit) = {
        event.setValue(ResultEvent(0))
    }

    /**
     * Runs only for a non-empty orderNo. Result code -3 opens the start screen, 200 marks the
     * order finished, and any other code shows its message as a toast if there is one.
     */
    val onStillCannotOpenLockClick: (() -> Unit) = {
        orderNo?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch {
                    try {
                        loadingState.setValue(LoadingState())
                        // Failures of the request are swallowed; the loading state is always cleared
                        runCatching {
                            val result = orderRepository.returnBike(orderNo!!)
                            when (result.code) {
                                -3 -> {
                                    CommonApplication.openStartScreen()
                                }
                                200 -> {
                                    orderFinished.setValue(true)
                                }
                                else -> {
                                    if (!result.message.isNullOrEmpty()) {
                                        AppUtils.showToast(result.message!!)
                                    }
                                }
                            }
                        }
                    } finally {
                        loadingState.setValue(LoadingState(null, false))
                    }
                }
            }
        }
    }
    /**
     * Tells the activity to open order feedback for this order.
     */
    val onOrderStillNotSettlementClick: (() -> Unit) = {
        orderNotSettled.setValue(true)
    }
}
