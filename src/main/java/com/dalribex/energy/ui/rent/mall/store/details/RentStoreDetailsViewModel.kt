/*
 * Loads one store's details for storeId with the rent type and take type taken from FiltrateState
 * at construction, and spreads the response over four LiveData that the screen observes.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import androidx.lifecycle.MutableLiveData

import filtrate.FiltrateState
import toast.ToastUtils
import util.launchJob
import util.vmScope

import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.rent.RentStoreDetailsBikeData
import com.dalribex.energy.data.entity.rent.RentStoreDetailsStoreData
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper

/**
 * <pre>
 *     desc  : 租车门店详情service 数据
 * </pre>
 */
class RentStoreDetailsViewModel : BaseViewModel() {

    /**
     * 门店ID
     */
    var storeId: Int = 0

    private val rentRepository by lazy {
        RentRepository()
    }

    val storeLiveData = MutableLiveData<RentStoreDetailsStoreData>()

    val bikeListLiveData = MutableLiveData<List<RentStoreDetailsBikeData>>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val bikeCountLiveData = MutableLiveData<Int>()

    var takeType: Int

    var rentType: Int

    init {
        rentType = FiltrateState.defaultRentType
        takeType = FiltrateState.selectedIndex
    }

    /**
     * Runs in vmScope and uses postValue, so results may be delivered from a background thread;
     * loading false is posted before the code is checked, so any returned response ends the
     * refresh.
     */
    fun getStoreDetails() {
        vmScope.launchJob {
            val resp = rentRepository.getStoreDetails(storeId, rentType, takeType)
            loadingLiveData.postValue(false)
            // Code -3 opens the start screen; code 200 with null data posts nothing, and a null
            // store keeps the previous store on screen.
            when (resp.code) {
                -3 -> CommonApplication.instance.openStartScreen()
                200 -> resp.data?.let {
                    it.store?.let { store -> storeLiveData.postValue(store) }
                    bikeListLiveData.postValue(it.bikeList)
                    bikeCountLiveData.postValue(it.rentBikeNum)
                }
                else -> if (!resp.message.isNullOrEmpty()) {
                    // Other codes show a toast only when the response carries a message.
                    ToastUtils.showResultMessage(resp, RetrofitHelper.instance.context)
                }
            }
        }
    }

}
