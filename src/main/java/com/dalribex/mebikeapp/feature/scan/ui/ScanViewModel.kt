/*
 * Drives a scan page. Each public method launches a coroutine in viewModelScope, calls a
 * repository or HttpRequestHelper, and turns the response into LiveData values or string events
 * that the page observes. getBikeDetails is the central path: it stores the bike in bikeDetails,
 * copies its fields into AppSession, and then either posts one event to eventLiveData or goes
 * straight on to submitOrder when the bike asks for auto start. Results that don't fit a LiveData
 * payload are kept in public var fields. These are the order result, the error code and message,
 * and the take-bike data, and each is set before the event that tells the page to read it.
 * rideMode, pageNo and pageSize are plain fields that the page sets and getBikeDetails reads.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import account.AccountUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.BikeRepository
import com.dalribex.mebikeapp.api.repository.CompanyMireBexRepository
import com.dalribex.mebikeapp.api.repository.NoticeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.api.repository.PersonalMallRepository
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.CheckPlateNoEntity
import com.dalribex.mebikeapp.data.response.company_personal.ConfirmTakeBikeResponse
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.CheckProductCodeEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.response.PromoCodeEntity
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.umeng.analytics.MobclickAgent
import analytics.EventTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import message.ResultReporter
import session.AppSession
import app.util2.AppUtils
import app.util.CommonUtils
import java.util.LinkedHashMap

class ScanViewModel : BaseViewModel() {
    // 页面事件，取值见 ScanActivity 的 eventLiveData 观察者
    val eventLiveData = MutableLiveData<String>()


    /**
     * Repositories are created lazily on first use and then reused for the life of the view model.
     */
    private val bikeRepository: BikeRepository by lazy { BikeRepository() }
    private val orderRepository: OrderRepository by lazy { OrderRepository() }

    /**
     * The shown code only ever sets this to true. Most request methods set it on a non-200 code or
     * on a 200 response with null data, and getBikeDetails sets it through getBikeDetailsFailure
     * after a delay.
     */
    val failureLiveData = MutableLiveData<Boolean>()
    val plateCheckLiveData = MutableLiveData<CheckPlateNoEntity>()
    /**
     * Holds the last bike returned by getBikeDetails, even from a non-200 response that carried
     * data; submitOrder reads it with !!, so it must be set before submitOrder runs.
     */
    var bikeDetails: BikeDetailsResponse.DataBean? = null
    /**
     * Written only in the non-200 branch of getBikeDetails and never cleared here.
     */
    var lastErrorMessage: String? = null
    /**
     * Filled from a successful companySubmitOrder just before orderPageLiveData receives 1.
     */
    var submittedBikeId = 0
    var submitOrderResult: SubmitOrderEntity? = null
    var submitOrderMessage: String? = null
    /**
     * Starts at -1 and is overwritten with the response code on every failed submitOrder; read it
     * together with submitOrderMessage when eventLiveData receives SUBMIT_ORDER_FAIL.
     */
    var submitOrderErrorCode: Int = -1

    //优惠码、产品码
    val promoCodeLiveData = MutableLiveData<PromoCodeEntity>()
    /**
     * Both code LiveData values are posted only for a 200 response with non-null data; every other
     * outcome goes to failureLiveData.
     */
    val productCodeLiveData = MutableLiveData<CheckProductCodeEntity>()

    //其它
    var pageNo: Int = 1
    /**
     * pageNo and pageSize are passed unchanged into the getBikeDetails request, and nothing in
     * this class changes them.
     */
    var pageSize: Int = 0
    /** Scan state of the page; 3 once a code was read (set by the scan callback). */
    var status: Int = 0

    /**
     * In getBikeDetails, the value 5 picks the personal confirm dialog, but only after the bike
     * code is not 2114 and the user is not a company user.
     */
    var rideMode: Int = 1

    //公告
    private val noticeRepository by lazy { NoticeRepository() }
    /**
     * Updated only for code 200 with a non-null noticeVos list; otherwise it keeps its previous
     * value.
     */
    val noticesLiveData = MutableLiveData<List<NoticeResponse.DataBean.NoticeVosBean>>()

    //-----------和企业版相关
    private val companyMireBexRepository by lazy { CompanyMireBexRepository() }
    /**
     * Receives the raw failure code from companySubmitOrder, which reports failures here instead
     * of through failureLiveData.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    /**
     * Set by personalMireBexSearchReceive before the personal confirm dialog event is posted.
     */
    var confirmTakeBikeData: ConfirmTakeBikeResponse.DataBean? = null

    /**
     * companySubmitOrder posts 1 here and personalMallConfirmTakeBike posts the orderPage from its
     * response.
     */
    val orderPageLiveData = MutableLiveData<Int>()

    //------------------用户套餐相关
    private val personalMallRepository: PersonalMallRepository by lazy { PersonalMallRepository() }

    /**
     * 根据车牌号获取车辆状态
     */
    fun checkPlate(code: String) {
        // Loading is hidden before the code is checked, so every branch runs with the indicator
        // already gone.
        viewModelScope.launch {
            showLoading()
            val response = bikeRepository.checkPlateNo(code)
            hideLoading()
            when {
                // The -3 case is tested before the generic non-200 case, so it opens the start
                // screen without setting failureLiveData.
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        // Only a non-empty message is reported; a failure without a message just
                        // sets failureLiveData.
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    // A 200 response without data counts as a failure, so observers of
                    // failureLiveData see both cases alike.
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        plateCheckLiveData.value = response.data
                    }
                }
            }
        }

    }

    /**
     * ================================
     * 校验产品码
     * ================================
     */
    fun checkProductCode(productCode: String) {
        viewModelScope.launch {
            showLoading()
            // The response goes through the same code, message and data checks as repository
            // calls; the request sends a one-entry map holding the product code.
            val response = netRequest {
                HttpRequestHelper.request(
                    "/bike/lease/checkProductCode",
                    CheckProductCodeEntity::class.java,
                    HashMap<String, String>().apply { this["productCode"] = productCode }
                )
            }
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        productCodeLiveData.value = response.data
                    }
                }
            }
        }
    }

    /**
     * ================================
     * 校验优惠码
     * ================================
     */
    fun checkPromoCode(code: String) {
        viewModelScope.launch {
            showLoading()
            // The promo code is sent as the only parameter, and the result is handled exactly like
            // the product-code check.
            val response = netRequest {
                HttpRequestHelper.request(
                    "/bike/checkPromoCode",
                    PromoCodeEntity::class.java,
                    HashMap<String, String>().apply { this["promoCode"] = code }
                )
            }
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        promoCodeLiveData.value = response.data
                    }

                }
            }
        }
    }

    /**
     * 获取单车信息
     */
    fun getBikeDetails(resultCode: String) {
        viewModelScope.launch {
            showLoading()
            // Coordinates are sent as 0.0, 0.0; the scanned code and the page fields are the only
            // inputs that vary.
            val response =
                bikeRepository.getBikeDetails(0.0, 0.0, resultCode, pageNo, pageSize)
            hideLoading()
            val code = response.code
            val message = response.message
            val data = response.data
            // Branch order matters: -3 first, then 200 with null data. Because of that, the plain
            // 200 branch below only sees non-null data and its data!! holds.
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                code == 200 && data == null -> {
                    failureLiveData.value = true
                }
                code == 200 -> {
                    val bean = data!!
                    // bikeDetails is assigned before any event is posted, so an event observer can
                    // already read it.
                    bikeDetails = bean
                    val bikeStatusCode = bean.code
                    // The first match wins. A bike code of 2114 sends even a company user to the
                    // web view, and only the final else path fills AppSession.
                    when {
                        bikeStatusCode == 2114 -> {
                            eventLiveData.value = "go_to_webview"
                        }
                        AccountUtils.isCompanyUser() -> {
                            eventLiveData.value = "show_company_confirm_use_bike_dialog"
                        }
                        //套餐相关
                        rideMode == 5 -> {
                            eventLiveData.value = "show_personal_confirm_use_bike_dialog"
                            return@launch
                        }
                        //获取单车信息
                        else -> {
                            // centerLocation is read as longitude at index 0 and latitude at index
                            // 1, and needs at least two entries. For example, [120.1, 30.2] gives
                            // longitude 120.1 and latitude 30.2. Otherwise the app's last location
                            // is used if there is one, and 0.0 stays if not.
                            var bikeLongitude = 0.0
                            var bikeLatitude = 0.0
                            if (!bean.centerLocation.isNullOrEmpty() && (bean.centerLocation?.size
                                    ?: 0) > 1
                            ) {
                                bikeLatitude = (bean.centerLocation?.get(1) ?: 0.0)
                                bikeLongitude = (bean.centerLocation?.get(0) ?: 0.0)
                            } else {
                                val locationResponse = AppUtils.locationResponse
                                if (locationResponse != null) {
                                    bikeLatitude = locationResponse.latitude
                                    bikeLongitude = locationResponse.longitude
                                }
                            }
                            //电池电量
                            AppSession.batteryLevel = bean.batteryLevel
                            //车辆ID
                            AppSession.bikeId = bean.bikeId
                            //纬度
                            AppSession.latitude = bikeLatitude
                            //经度
                            AppSession.longitude = bikeLongitude
                            //续航里程
                            AppSession.extensionMileage = bean.extensionMileage.toInt()
                            // driveDistance gets the same converted extensionMileage value; the
                            // bean supplies no separate field for it.
                            AppSession.driveDistance = bean.extensionMileage.toInt()
                            //运营区域
                            AppSession.operateAreaId = bean.operateAreaId
                            //重要提示弹窗类型
                            AppSession.alertType = bean.alertType
                            //计费规则链接
                            AppSession.priceRuleUrl = bean.priceRuleUrl
                            //微信支付分授权开关
                            AppSession.wxPayScoreUserOpenFlag = bean.wxPayScoreUserOpenFlag
                            //微信支付分免密提示展示开关
                            AppSession.wxPayScoreWithOutPasswordShowFlag = bean.wxPayScoreWithOutPasswordShowFlag
                            //微信支付分提示文案
                            AppSession.wxPayScoreWithOutPasswordShowText = bean.wxPayScoreWithOutPasswordText
                            //是否支持站点优惠
                            AppSession.showDiscounts = bean.showDiscounts
                            //链接地址
                            AppSession.url = bean.url
                            //图片地址
                            AppSession.imageUrl = bean.imageUrl
                            AppSession.hzFlag = bean.hzFlag
                            //车辆类型
                            AppSession.carType = bean.carType
                            //单车实体
                            AppSession.bikeDetails = bean
                            // carType is written both to AppSession and to AppUtils, so readers of
                            // either see the same value.
                            AppUtils.carType = bean.carType
                            // Unlike 2114, code 2115 is checked only after AppSession has been
                            // filled, so the session already holds this bike when the web view
                            // event fires.
                            if (bean.code == 2115) {
                                eventLiveData.value = "go_to_webview"
                                return@launch
                            }
                            when {
                                // Auto start skips every confirmation page and places the order at
                                // once; bikeDetails was assigned from bean above, so submitOrder
                                // finds it set.
                                bean.scanAutoStart == 1 -> {
                                    if (bikeDetails != null) {
                                        submitOrder()
                                    }
                                }
                                // A reservation message shows the appointment tips only when auto
                                // start is off; otherwise the default is the confirm-use page.
                                bean.reservationScanMessage.isNullOrEmpty().not() -> {
                                    eventLiveData.value = "show_appointment_tips_dialog"
                                }
                                else -> {
                                    eventLiveData.value = "go_to_confirm_use_bike_page"
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Failure path: the message is kept, then an analytics event is sent. Code -1
                    // is logged as getBikeInfoFailure and any other code as getBikeInfoOtherCode,
                    // each with code, msg (empty when null) and userId only when it is non-zero.
                    lastErrorMessage = message
                    if (code == -1) {
                        val hashMap = LinkedHashMap<String, Any>()
                        hashMap["code"] = code
                        hashMap["msg"] = message ?: ""


                        val map = LinkedHashMap<String, Any>()
                        map.putAll(hashMap)
                        if (AppUtils.userId != 0) {
                            map["userId"] = AppUtils.userId
                        }
                        MobclickAgent.onEventObject(
                            CommonApplication.instance,
                            "getBikeInfoFailure",
                            map
                        )

                    } else {
                        val hashMap = LinkedHashMap<String, Any>()
                        hashMap["code"] = code
                        hashMap["msg"] = message ?: ""


                        val map = LinkedHashMap<String, Any>()
                        map.putAll(hashMap)
                        if (AppUtils.userId != 0) {
                            map["userId"] = AppUtils.userId
                        }
                        MobclickAgent.onEventObject(
                            CommonApplication.instance,
                            "getBikeInfoOtherCode",
                            map
                        )

                    }
                    // Data that arrives with an error code still replaces bikeDetails, so the
                    // dialogs opened below can read it.
                    if (data != null) {
                        bikeDetails = data
                    }

                    // Known codes map to their own events. Any other positive code shows the scan
                    // error dialog, and zero or a negative code shows a toast and then sets
                    // failureLiveData one second later; for example, code -1 does the latter.
                    when (code) {
                        //跳转个人车辆
                        RequestResultCodeEnum.CODE_2031.value -> {
                            eventLiveData.value = "go_to_personal_bike"
                        }
                        //显示头盔弹框
                        RequestResultCodeEnum.CODE_2406.value -> {
                            eventLiveData.value = "show_helmet_dialog"
                        }
                        //微信小程序弹框
                        RequestResultCodeEnum.CODE_6010.value -> {
                            eventLiveData.value = "show_wechat_mini_program_dialog"
                        }

                        else -> if (code > 0) {//扫码错误弹框
                            eventLiveData.value = "show_scan_error_dialog"
                        } else {
                            AppUtils.showToast(message)
                            getBikeDetailsFailure()
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs in its own coroutine and waits 1000 ms before signalling failure, so the toast shown
     * just before appears first.
     */
    private fun getBikeDetailsFailure() {
        viewModelScope.launch {
            delay(1000L)
            failureLiveData.value = true
        }
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        // Called only from the auto-start branch of getBikeDetails; both reads of bikeDetails use
        // !!, so it must be non-null here.
        viewModelScope.launch {
            showLoading()
            val bikeId = bikeDetails!!.bikeId
            val carType = bikeDetails!!.carType
            val response = orderRepository.submitOrder(bikeId = bikeId, orderType = 2, carType = carType)
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                // Code -1 is tracked as makeOrderFailure and other codes through trackError. The
                // code and message are stored before SUBMIT_ORDER_FAIL, so the observer reads
                // current values.
                response.code != 200 -> {
                    if (response.code == -1) {
                        EventTracker.trackEvent("makeOrderFailure", null)
                    } else {
                        EventTracker.trackError(response.code, response.message)
                    }
                    submitOrderErrorCode = response.code
                    submitOrderMessage = response.message
                    eventLiveData.value = "SUBMIT_ORDER_FAIL"
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }

                }
                else -> {
                    // The success event is tracked before the data check. A 200 response with null
                    // data therefore counts as success but only shows a toast and posts no event.
                    EventTracker.trackEvent("makeOrderSuccess", null)
                    if (response.data == null) {
                        AppUtils.showToast(response.message)
                    } else {
                        submitOrderResult = response.data
                        eventLiveData.value = "SUBMIT_ORDER_SUCCESS"
                    }
                }
            }
        }
    }

    /**=====================================*
     * 获取滚动公告
     ======================================*/
    fun getNotice() {
        // Runs without a loading indicator, and any code other than -3 and 200 is ignored without
        // feedback.
        viewModelScope.launch {
            val response = noticeRepository.getNotice(NoticeCodeEnum.SCAN_PAGE)
            when (response.code) {
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                200 -> {
                    val data = response.data
                    data?.noticeVos?.let {
                        noticesLiveData.value = it
                    }
                }
            }
        }
    }
    /**=====================================*
     * 企业版
     ======================================*/


    fun companySubmitOrder(bikeId: String, useType: Int) {
        // The useType value is passed through to the repository together with the bike id.
        viewModelScope.launch {
            showLoading()
            val response = companyMireBexRepository.submitOrder(useType, bikeId)
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    if (useType == 1) {
                        // On failure with useType 1, CommonUtils.sdkVersion is set to 4 before the
                        // error code is posted; other use types leave it unchanged.
                        CommonUtils.sdkVersion = 4
                    }
                    errorCodeLiveData.value = response.code
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    // Null data on a 200 response both sets failureLiveData and shows the server
                    // message as a toast.
                    if (response.data == null) {
                        failureLiveData.value = true
                        AppUtils.showToast(response.message)
                    } else {
                        // The bike id is stored first, so the observer of orderPageLiveData can
                        // read submittedBikeId.
                        submittedBikeId = response.data!!.bikeId
                        orderPageLiveData.value = 1

                    }
                }
            }
        }
    }

    /**
     * 编辑车牌
     */
    fun personalMallChangeBike(orderNo: String?, plateNo: String) {
        // Callers must pass a non-null orderNo, since the !! inside the coroutine throws
        // otherwise.
        viewModelScope.launch {
            showLoading()
            val response = personalMallRepository.changeBike(orderNo!!, plateNo)
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        // Beyond the null check, the response data is not used; success always
                        // opens the personal bike page.
                        eventLiveData.value = "go_to_personal_bike"
                    }
                }
            }
        }
    }
    /**
     * 确认换车
     */
    fun personalMallConfirmTakeBike(orderNo: String?, plateNo: String) {
        // Same precondition on orderNo; on success the server's orderPage value is forwarded to
        // orderPageLiveData.
        viewModelScope.launch {
            showLoading()
            val response = personalMallRepository.confirmTakeBike(orderNo!!, plateNo)
            hideLoading()
            when {
                response.code == -3 -> {
                    CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        orderPageLiveData.value = response.data!!.orderPage

                    }
                }
            }
        }
    }

    /**
     * 预约之后扫码接口
     */
    fun personalMireBexSearchReceive(orderNo: String?, plateNo: String) {
        // Same precondition on orderNo. The response is used after a reservation, and on success
        // the take-bike data is stored before the dialog event.
        viewModelScope.launch {
            showLoading()
            val response = personalMallRepository.searchReceive(orderNo!!, plateNo)
            hideLoading()
            when {
                response.code == -3 -> {
                   CommonApplication.openStartScreen()
                }
                response.code != 200 -> {
                    failureLiveData.value = true
                    if (!response.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
                else -> {
                    if (response.data == null) {
                        failureLiveData.value = true
                    } else {
                        confirmTakeBikeData = response.data
                        eventLiveData.value = "show_personal_confirm_use_bike_dialog"
                    }
                }
            }
        }
    }
}
