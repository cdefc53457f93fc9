/*
 * Refresh-list view model. requestData loads every auto-renew agreement in one call, publishes
 * them to orders and sets the base class's completion, empty and no-more flags. renewOrderClose
 * closes one agreement by id and reloads through loadData(true).
 */
package com.dalribex.energy.ui.renew.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.energy.api.renew.RenewRepository
import com.dalribex.energy.data.entity.renew.AutoRenewListEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseRefreshViewModel
import kotlinx.coroutines.launch

/**
 * The user's auto-renew agreements, all in one list, and closing one of them.
 */
class RenewManagerViewModel : BaseRefreshViewModel() {

    val orders = MutableLiveData<List<AutoRenewListEntity>>()

    override suspend fun requestData(refresh: Boolean) {
        // The refresh flag does not change the request, so a load-more fetches the same full list
        // again.
        val result = RenewRepository.mallAutoRenewList()
        if (refresh) {
            // Completion is reported before the result is checked, so the indicator stops on a
            // failure too.
            refreshComplete.value = true
        } else {
            loadMoreComplete.value = true
        }
        when (result.code) {
            200 -> {
                val list = result.data.orEmpty()
                // Each load replaces the whole list, e.g. closing one of three agreements and
                // reloading shows two.
                orders.value = list
                if (list.isEmpty()) emptyData.value = true
                // The agreements come in one list, so there is never a next page.
                noMoreData.value = true
            }
            -3 -> CommonApplication.instance.openStartScreen()
            else -> if (!result.message.isNullOrEmpty()) AppUtils.showToast(result.message)
        }
    }

    /** Closes the auto-renew agreement, then reloads the list. */
    fun renewOrderClose(autoRenewOrderId: Int) {
        viewModelScope.launch {
            showLoading()
            val result = RenewRepository.mallAutoRenewClose(autoRenewOrderId)
            hideLoading()
            // The message is shown whether or not the close succeeded.
            if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
            if (result.code == 200) {
                // Reloads only on success, through the base class's refresh path.
                loadData(true)
            }
        }
    }
}
