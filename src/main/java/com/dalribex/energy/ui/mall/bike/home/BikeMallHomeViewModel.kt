/*
 * Loads pages of bike mall products for the selected tab and publishes them as LiveData for the
 * screen to observe. Tab click listeners set tabIndex first. loadProducts then either restarts at
 * page 1 or moves to the next page, and a coroutine fetches that page. A 200 response posts the
 * list, the banner and whether more pages may follow. A -3 response opens the start screen. Any
 * other response takes back a load-more page step and shows the error message.
 */
package com.dalribex.energy.ui.mall.bike.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.energy.api.mall.BikeMallRepository
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductListData
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

internal class BikeMallHomeViewModel : BaseViewModel() {
  var tabIndex: Int = 0

  private val repository = BikeMallRepository()

  val refreshFinished = MutableLiveData<Boolean>()

  val hasMoreData = MutableLiveData<Boolean>()

  val banner = MutableLiveData<String>()

  val productList = MutableLiveData<List<BikeMallProductListData>>()

  var isRefresh = true

  private var pageNumber = 1

  val pageSize = 20

  fun loadProducts(refresh: Boolean) {
    isRefresh = refresh
    if (refresh) {
      pageNumber = 1
    } else {
      pageNumber += 1
    }
    viewModelScope.launch {
      val result = repository.getBikeMallProductList(pageNumber, tabIndex)
      when (result.code) {
        200 -> {
          refreshFinished.postValue(true)
          if (result.data != null) {
            // A full page means more may follow: with pageSize 20, 20 items posts true, while 19
            // items or a null list posts false.
            hasMoreData.postValue((result.data?.list?.size ?: 0) >= pageSize)
            banner.postValue(result.data?.banner)
            productList.postValue(result.data?.list)
            val orderListUrl = result.data?.orderListUrl
            val orderListTitle = result.data?.orderListTitle
          }
        }
        -3 -> {
          CommonApplication.instance.openStartScreen()
        }
        else -> {
          // A failed load-more gives back the page it counted up
          if (!refresh) {
            pageNumber -= 1
          }
          // This is posted on failure too, so observers still learn that the load has ended.
          refreshFinished.postValue(true)
          if (!result.message.isNullOrEmpty()) {
            AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
          }
        }
      }
    }
  }
}
