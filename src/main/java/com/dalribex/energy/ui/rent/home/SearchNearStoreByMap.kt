/*
 * Searches map stores with only bikeDoorShowType 0 and no loading indicator, posting to mapStores
 * rather than nearStores. Code -3 opens the start screen, and other codes report any non-empty
 * message.
 */
package com.dalribex.energy.ui.rent.home

import androidx.lifecycle.viewModelScope
import com.velnono.common.CommonApplication
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

fun RentHomeViewModel.searchNearStoreByMap() = viewModelScope.launch {
  val result = rentRepository.searchNearStore(bikeDoorShowType = 0)
  when (result.code) {
    200 -> mapStores.postValue(result.data)
    -3 -> {
      CommonApplication.instance.openStartScreen()
    }
    else -> {
      if (!result.message.isNullOrEmpty()) {
        app.util2.AppUtils.reportResultMessage(result, RetrofitHelper.instance.context)
      }
    }
  }
}
