/*
 * Holds the rent home screen's store data. Stores near the filter kept in the shared FiltrateState
 * are loaded into nearStores. On resume, when no city is chosen, the filter is first seeded from
 * the server. Each request shows and hides loading. Code -3 opens the start screen, and other
 * failures report a non-empty message.
 */
package com.dalribex.energy.ui.rent.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.filtrate.FiltrateCityItemData
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.repository.BikeRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import filtrate.FiltrateState
import kotlinx.coroutines.launch

class RentHomeViewModel : BaseViewModel() {
  val bikeRepository by lazy { BikeRepository() }
  val rentRepository by lazy { RentRepository() }
  val nearStores = MutableLiveData<List<RentStoreDataEntity>?>()
  val mapStores = MutableLiveData<List<RentStoreDataEntity>?>()
  val paramReady = MutableLiveData<Boolean?>()

  fun searchNearStore() {
    viewModelScope.launch {
      showLoading()
      // Every filter value is read from FiltrateState at call time, so it must be filled first;
      // list searches pass bikeDoorShowType 2.
      val result = rentRepository.searchNearStore(bikeDoorShowType = 2, pickCityCode = FiltrateState.selectedCity?.cityCode, pickUpType = FiltrateState.selectedIndex, rentType = FiltrateState.defaultRentType)
      hideLoading()
      when (result.code) {
        200 -> nearStores.postValue(result.data)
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
  }

  override fun onResume(owner: LifecycleOwner) {
    // A null city means the filter was never seeded, so server defaults are stored before
    // searching. Once a city exists, resumes search directly.
    if (FiltrateState.selectedCity == null) {
      viewModelScope.launch {
        showLoading()
        val result = rentRepository.getRentSearchNearStoreParam()
        hideLoading()
        when (result.code) {
          200 -> {
            val data = result.data
            // A 200 with null data posts nothing and starts no search.
            if (data != null) {
              FiltrateState.defaultRentType = data.rentType
              FiltrateState.selectedIndex = data.pickUpType
              FiltrateState.selectedCity = FiltrateCityItemData(data.pickCityName, cityCode = data.pickCityCode)
              // paramReady only ever receives true. The search follows the FiltrateState writes so
              // that it uses the fetched values.
              paramReady.postValue(true)
              searchNearStore()
            }
          }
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
    } else {
      searchNearStore()
    }
  }
}
