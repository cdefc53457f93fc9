/*
 * Loads the shipping address list, deletes an address and sets the default address through the
 * repository, each as a coroutine launched in the view model's scope via AppUtils.launch. All
 * three share one result rule: code -3 opens the start screen, 200 counts as success, and any
 * other code shows the server's error only when its message is non-empty. Results reach the screen
 * through LiveData: the fetched list, the position of the new default row, the position of the
 * deleted row, and a loading flag.
 */
package com.dalribex.energy.ui.mall.address.list

import androidx.lifecycle.MutableLiveData
import com.dalribex.energy.api.mall.AddressRepository
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import app.util2.AppUtils

class ShippingAddressListViewModel : BaseViewModel() {
    val addressList = MutableLiveData<List<SearchAddressPoiEntity>>()
    val loading = MutableLiveData<Boolean>()
    val repository by lazy { AddressRepository() }
    val defaultPosition = MutableLiveData<Int>()
    val deletedPosition = MutableLiveData<Int>()

    /**
     * The position is not sent to the server; it only comes back through defaultPosition on
     * success.
     */
    fun changeDefaultAddress(addressEntity: SearchAddressPoiEntity, position: Int) {
        AppUtils.launch(AppUtils.getViewModelScope(this), null, {
            showLoading()
            val baseResult = repository.setDefaultAddress(addressEntity)
            hideLoading()
            // The row's flag was set to 1 on the tap; a failure sets it back, so the tap can be retried.
            if (baseResult.code != 200) addressEntity.defaultFlag = 0
            when (baseResult.code) {
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }

                200 -> {
                    AppUtils.showToast(baseResult.message)
                    // postValue lets this update be made from a background thread.
                    defaultPosition.postValue(position)
                }

                else -> {
                    baseResult.message?.let {
                        if (it.isNotEmpty()) {
                            // A null or empty message shows nothing.
                            AppUtils.showErrorMessage(baseResult, RetrofitHelper.instance.context)
                        }
                    }
                }
            }
        }, 3)
    }

    fun deleteAddress(addressId: Int, position: Int) {
        AppUtils.launch(AppUtils.getViewModelScope(this), null, {
            val baseResult = repository.deleteAddress(addressId)
            when (baseResult.code) {
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }

                200 -> {
                    AppUtils.showToast(baseResult.message)
                    // Only the position is posted, and addressList is left as it was.
                    deletedPosition.postValue(position)
                }

                else -> {
                    baseResult.message?.let {
                        if (it.isNotEmpty()) {
                            AppUtils.showErrorMessage(baseResult, RetrofitHelper.instance.context)
                        }
                    }
                }
            }
        }, 3)
    }

    fun searchAddressList() {
        AppUtils.launch(AppUtils.getViewModelScope(this), null, {
            val baseResult = repository.searchAddressList()
            // This is cleared as soon as the request returns and before the code is checked, so it
            // goes false on success and on failure.
            loading.postValue(false)
            when (baseResult.code) {
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }

                200 -> {
                    addressList.postValue(baseResult.data)
                }

                else -> {
                    baseResult.message?.let {
                        if (it.isNotEmpty()) {
                            AppUtils.showErrorMessage(baseResult, RetrofitHelper.instance.context)
                        }
                    }
                }
            }
        }, 3)
    }
}
