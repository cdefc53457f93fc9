/*
 * Holds the state of a bike-rental confirm-order screen and fetches it through the rent and user
 * repositories. getConfirmOrderDetails loads the whole page and fills the LiveData for product,
 * store, schemes, deposit, insurance, services and rules. calculateRentData re-prices the order
 * from the current priceId, rentCount, pickUpTime, insurancePlanId and couponId. realNameAuth
 * sends identity data and, on success, goes straight on to submitRentOrder, which needs pickUpTime
 * to be set first. Each request shows the loading state, sends code -3 to the start screen and
 * reports the message of any other non-200 code when it is non-empty.
 */
package com.dalribex.energy.ui.rent.mall.order

import com.velnono.common.beans.LocationResponse
import app.util2.AppUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.energy.api.UserRepository
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.rent.RentBikeSchemeData
import com.dalribex.energy.data.entity.rent.MelsaRexInsuranceData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderDepositData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderProductData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderRuleContentData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderRuleData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderStoreData
import com.dalribex.energy.data.entity.rent.RentOrderSubmitEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.response.PromoCodeEntity
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.data.NetResult
import kotlinx.coroutines.launch
import util.reportResultMessage

/**
 * Plain fields carry the user's current choices into the next request; LiveData fields carry
 * server results to observers.
 */
class MelsaRexConfirmOrderViewModel : BaseViewModel() {
    // 入参
    var productId: Int = 0
    var storeId: Int = 0
    /**
     * Sent with every request and overwritten by the checked scheme's priceId on the first details
     * load.
     */
    var priceId: Int = 0
    var couponId: Int = 0
    // repository
    private val rentRepository = RentRepository()
    /**
     * Created only on the first realNameAuth call, the only place it is used.
     */
    private val userRepository by lazy {
        UserRepository()
    }
    // 车辆定价规则
    val bikeSchemes = MutableLiveData<List<RentBikeSchemeData>>()
    // 订单规则
    val orderRules = MutableLiveData<List<MelsaRexOrderRuleData>>()
    // 选中车辆信息
    val product = MutableLiveData<MelsaRexOrderProductData>()
    // 选中站点信息
    val store = MutableLiveData<MelsaRexOrderStoreData>()
    // 服务数据
    val services = MutableLiveData<List<MelsaRexOrderRuleContentData>>()
    // 选中套餐的类型
    var schemeType = -1
    // 选中套餐的单位
    var schemeUnit: String? = null
    // 套餐价格信息获取完毕
    val priceLoaded = MutableLiveData<Boolean>()
    // 租赁数量
    var rentCount = 1
    // 取车时间
    var pickUpTime: String? = null
    // 还车时间
    var returnTime: String? = null
    // 租赁时长
    var rentTime: String? = null
    // 租赁价格明细
    var rentPriceStr: String? = null
    // 拼团立减金额说明
    var grouponDiscountAmountDesc: String? = null
    // 选中保险方案id
    var insurancePlanId: Int = 0
    // 用户实名认证信息状态变化
    val authSuccess = MutableLiveData<Boolean>()
    // 押金数据
    val deposit = MutableLiveData<MelsaRexOrderDepositData>()
    // 保险数据
    val insurance = MutableLiveData<MelsaRexInsuranceData>()
    // 用户选择的优惠券
    var promoCode: PromoCodeEntity? = null
    // 门店通兑说明
    var remoteReturnStoreDesc: String? = null
    //配送费
    var deliveryFee: String? = null
    // 上门地址信息
    var deliveryDoorAddress: String? = null
    // 租赁协议
    var leaseAgreement: String? = null
    // 保险须知
    var insuranceNotice: String? = null
    // 上门配送联系人信息
    var deliveryDoorContact: String? = null
    // 上门地址id
    var deliveryDoorAddressId: Int = 0
    // 提交租车错误信息
    val submitErrorResult = MutableLiveData<NetResult<RentOrderSubmitEntity>>()
    // 提交租车信息
    val submitResult = MutableLiveData<RentOrderSubmitEntity>()

    /** The bike's pictures, for the picture viewer. */
    val bikeImageUrls: List<String>
        get() = product.value?.detailTopPicList.orEmpty()

    /** The user's last location fix (WGS84), the start of the route to the store. */
    val fgLocWgs84: LocationResponse?
        get() = AppUtils.location

    /**
     * Store coordinates and name fall back to 0.0 and null until the details load has set store.
     */
    val storeLat: Double
        get() = store.value?.latitude ?: 0.0

    val storeLng: Double
        get() = store.value?.longitude ?: 0.0

    val storeName: String?
        get() = store.value?.storeName

    /**
     * Sends productId, storeId, priceId and couponId, and changes nothing when the code is 200 but
     * data is null.
     */
    fun getConfirmOrderDetails() {
        viewModelScope.launch {
            showLoading()
            val result =
                    rentRepository.getMelsaRexOrderConfirmDetails(productId, storeId, priceId, couponId)
            hideLoading()
            // 200：成功；-3：跳转启动页；其他：提示错误信息
            when (result.code) {
                200 -> {
                    result.data?.also { data ->
                        // 门店通兑说明
                        remoteReturnStoreDesc = data.remoteReturnStoreDesc
                        // 仅在尚未选中套餐时赋值
                        if (schemeType == -1) {
                            pickUpTime = data.pickUpTime
                            returnTime = data.returnTime
                            deliveryDoorAddress = data.deliveryDoorAddress
                            leaseAgreement = data.leaseAgreement
                            insuranceNotice = data.insuranceNotice
                            deliveryDoorContact = data.deliveryDoorContact
                            rentTime = data.rentTime
                            rentPriceStr = data.rentPriceStr
                            deliveryDoorAddressId = data.deliveryDoorAddressId
                            deliveryFee = data.deliveryFee
                            grouponDiscountAmountDesc = data.grouponDiscountAmountDesc
                            // If several schemes have checked == 1, the last one wins: with [A
                            // checked, B checked], priceId, schemeType and schemeUnit all come
                            // from B.
                            data.bikeLeasePriceVoList?.also { schemes ->
                                schemes.forEach { scheme ->
                                    if (scheme.checked == 1) {
                                        schemeType = scheme.type
                                        schemeUnit = scheme.unit
                                        // 当前选中规则的id
                                        priceId = scheme.priceId
                                    }
                                }
                            }
                        }
                        // 选中车辆信息
                        data.bikeLeaseProductVo?.also { product.value = it }
                        // 选中站点信息
                        data.store?.also { store.value = it }
                        // 车辆定价规则
                        data.bikeLeasePriceVoList?.also { bikeSchemes.value = it }
                        // 押金数据
                        data.deposit?.also { deposit.value = it }
                        // 保险方案信息
                        data.insurance?.also { items ->
                            items.planList?.forEach { item ->
                                if (item.checked == 1) {
                                    // The last checked plan wins, and if no plan is checked the
                                    // previous insurancePlanId (0 at first) is kept.
                                    insurancePlanId = item.planId
                                }
                            }
                            insurance.value = items
                        }
                        // 服务数据
                        data.services?.also { services.value = it }
                        // 订单规则
                        data.rules?.also { orderRules.value = it }
                        // Set only after every field above is filled, so observers of priceLoaded
                        // can read them.
                        priceLoaded.value = true
                    }
                }
                -3 -> CommonApplication.instance.openStartScreen()
                else -> {
                    // A failure with an empty message is not shown to the user.
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * Unlike the details load, this does not send productId, and it overwrites the times and price
     * text whatever schemeType is. Delivery fee, address and the other page data are left as they
     * are.
     */
    fun calculateRentData() {
        viewModelScope.launch {
            showLoading()
            val result = rentRepository.calculateRentData(
                    storeId,
                    priceId,
                    rentCount,
                    pickUpTime,
                    insurancePlanId,
                    couponId
            )
            hideLoading()
            when (result.code) {
                200 -> {
                    result.data?.also { data ->
                        // 租赁时长
                        rentTime = data.rentTime
                        // 取车时间
                        pickUpTime = data.pickUpTime
                        // 还车时间
                        returnTime = data.returnTime
                        // 租赁价格明细
                        rentPriceStr = data.rentPriceStr
                        // 拼团优惠信息
                        grouponDiscountAmountDesc = data.grouponDiscountAmountDesc
                        // LiveData setValue dispatches to active observers at once, so a
                        // priceLoaded observer runs before insurancePlanId and insurance below are
                        // updated.
                        priceLoaded.value = true
                        // 保险方案信息
                        data.insurance?.also { items ->
                            items.planList?.forEach { item ->
                                if (item.checked == 1) {
                                    // Same rule as in the details load: the last plan with checked
                                    // == 1 wins, otherwise the old id is kept.
                                    insurancePlanId = item.planId
                                }
                            }
                            insurance.value = items
                        }
                    }
                }
                -3 -> CommonApplication.instance.openStartScreen()
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * The loading state is hidden here only on the error branch; on success, submitRentOrder's own
     * hideLoading ends it.
     */
    fun realNameAuth(
            name: String,
            idCard: String,
            emergencyName: String,
            emergencyPhone: String,
            emergencyRelation: Int
    ) {
        viewModelScope.launch {
            showLoading()
            val result = userRepository.realNameAuth(
                    name,
                    idCard,
                    emergencyName,
                    emergencyPhone,
                    emergencyRelation
            )
            when (result.code) {
                200 -> {
                    // authSuccess is posted before the order is sent, so observers see it even if
                    // the submit then fails.
                    authSuccess.value = true
                    // Starts a separate coroutine that reads pickUpTime and the other fields as
                    // they stand at that moment.
                    submitRentOrder()
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    hideLoading()
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * pickUpTime must already be set by a details or calculate response, or the !! below throws
     * NullPointerException. A null promoCode is sent as promo id 0.
     */
    fun submitRentOrder() {
        viewModelScope.launch {
            showLoading()
            val result = rentRepository.submitRentOrder(
                    priceId,
                    productId,
                    storeId,
                    pickUpTime!!,
                    rentCount,
                    deliveryDoorAddressId,
                    insurancePlanId,
                    promoCode?.promoId ?: 0,
                    couponId
            )
            hideLoading()
            when (result.code) {
                200 -> {
                    // submitResult changes only for code 200 with non-null data.
                    result.data?.also { data -> submitResult.value = data }
                }
                -3 -> CommonApplication.instance.openStartScreen()
                else -> {
                    // Only these two codes are passed to submitErrorResult for the screen to
                    // handle; the message is still reported for them as well.
                    if (result.code == RequestResultCodeEnum.CODE_473.code || result.code == RequestResultCodeEnum.CODE_7001.code) {
                        submitErrorResult.value = result
                    }
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }
}
