/*
 * Runs the renewal screen's two requests in viewModelScope. It reports progress through viewStatus
 * and results through two LiveData fields the activity observes: renewalOrderInfo holds the loaded
 * order, and renewalSubmitted is posted after a submission.
 */
package com.dalribex.join.ui.renewal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.base.viewmodel.ViewStatus
import com.velnono.network.suspend.handleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinOrderRenewalViewModel : BaseViewModel() {

    private val repository = JoinOrderRenewalRequestManager()

    val renewalOrderInfo = MutableLiveData<JoinOrderRenewalDataBean>()
    val renewalSubmitted = MutableLiveData<Boolean>()


    fun getRenewalOrderInfo(orderNo: String?) {
        // A null or empty order number returns before any loading state or request, so the screen
        // keeps its empty lists.
        if (orderNo.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            viewStatus.postValue(ViewStatus.LOADING)
            val handleRenewal = repository.getRenewalOrderInfo(orderNo)
            // SHOW_CONTENT is posted as soon as the call returns, before the result is examined,
            // so the loading state ends whichever way the request went.
            viewStatus.postValue(ViewStatus.SHOW_CONTENT)
            handleResult(handleRenewal){ data,_->
                data?.apply {
                    renewalOrderInfo.postValue(data)
                }
            }
        }
    }

    fun createRenewalRequest(orderNo: String?, year: Int) {
        if (orderNo.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            viewStatus.postValue(ViewStatus.LOADING)
            val createRenewalOrder = repository.renewalRequest(orderNo, year)
            viewStatus.postValue(ViewStatus.SHOW_CONTENT)
            handleResult(createRenewalOrder){ _,_->
                renewalSubmitted.postValue(true)
            }
        }
    }
}
