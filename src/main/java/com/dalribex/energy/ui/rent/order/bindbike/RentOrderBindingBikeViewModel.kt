package com.dalribex.energy.ui.rent.order.bindbike

import androidx.lifecycle.MutableLiveData

import com.dalribex.energy.api.rent.RentRepository
import com.velnono.common.project.viewmodel.BaseViewModel

class RentOrderBindingBikeViewModel : BaseViewModel() {

    /**
     * Built on first access only.
     */
    val rentRepository: RentRepository by lazy {
        RentRepository()
    }

    //车辆识别码
    var plateNo: String ?= null
    // 取车订单号
    var orderNo: String ?= null

    /** "bindSuccess" once the bike is bound to the order. */
    val stateLiveData = MutableLiveData<String>()

}
