/*
 * Loads the ad code behind a loading indicator. A null result does nothing and 200 needs no
 * action. Code -3 opens the start screen, and other codes report any non-empty message.
 */
package com.dalribex.energy.ui.rent.home

import androidx.lifecycle.viewModelScope
import com.velnono.common.CommonApplication
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

fun RentHomeViewModel.getAdCode() = viewModelScope.launch {
  showLoading()
  val result = bikeRepository.fetchAdCode()
  hideLoading()
  result?.run {
    when (code) {
      200 -> {
      }
      -3 -> {
        CommonApplication.instance.openStartScreen()
      }
      else -> {
        if (!message.isNullOrEmpty()) {
          app.util2.AppUtils.reportResultMessage(this, RetrofitHelper.instance.context)
        }
      }
    }
  }
}
