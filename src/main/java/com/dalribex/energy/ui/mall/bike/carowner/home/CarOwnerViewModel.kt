/*
 * Loads the car owner's profile through the repository, publishes it as LiveData and keeps the
 * bike id from its bike info. bikeOperate then sends a box instruction for that stored id, so
 * getUserInfo must have returned a bike first, or the request goes out with id 0. Both methods run
 * in viewModelScope. Both send code -3 to the start screen and show other failures to the user as
 * messages.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.reportResultMessage
import app.util2.AppUtils
import com.dalribex.energy.api.carowner.CarOwnerBikeRepository
import com.dalribex.energy.api.carowner.CarOwnerRepository
import com.dalribex.energy.data.entity.carowner.CarOwnerUserInfoEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

class CarOwnerViewModel : BaseViewModel() {

    val bikeRepository by lazy { CarOwnerBikeRepository() }

    /**
     * Stays 0 until a 200 response carries bike info. bikeOperate sends it as a string, so "0"
     * goes out before that.
     */
    var bikeId = 0

    private val repository = CarOwnerRepository()

    val userInfo = MutableLiveData<CarOwnerUserInfoEntity>()

    val loadingFinished = MutableLiveData<Boolean>()

    /**
     * 需要购买车
     */
    val needBuyBike = MutableLiveData<Boolean>()

    /**
     * isShowLoading only toggles the loading indicator around the request, and the response is
     * handled the same way either way.
     */
    fun getUserInfo(isShowLoading: Boolean) {
        viewModelScope.launch {
            if (isShowLoading) {
                showLoading()
            }
            val result = repository.requestUserInfo()
            if (isShowLoading) {
                hideLoading()
            }
            // Posted as false after each returned response, whatever its code.
            loadingFinished.postValue(false)
            // A 200 with bike info stores its id, while a 200 without bike info, or a 701, sets
            // needBuyBike. Code -3 reopens the start screen, and any other code shows the server
            // message as a toast.
            when (result.code) {
                200 -> {
                    val entity = result.data
                    entity?.bikeMallUrl
                    if (result.data != null) {
                        userInfo.postValue(result.data!!)
                    }
                    if (result.data?.bikeInfo != null) {
                        bikeId = result.data!!.bikeInfo!!.bikeId
                    } else {
                        needBuyBike.postValue(true)
                    }
                }
                701 -> {
                    needBuyBike.postValue(true)
                    val entity = result.data
                    entity?.bikeMallUrl
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    AppUtils.showToast(result.message)
                }
            }
        }
    }

    /**
     * 向车辆发送操作指令
     */
    fun bikeOperate(operation: BoxInstructEnum) {
        viewModelScope.launch {
            showLoading()
            val result = bikeRepository.bikeOperate(bikeId.toString(), operation)
            hideLoading()
            // Success toasts the server message. Other codes are reported only when they carry a
            // non-empty message, so a failure without a message shows nothing.
            when (result.code) {
                200 -> {
                    AppUtils.showToast(result.message)
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

}
