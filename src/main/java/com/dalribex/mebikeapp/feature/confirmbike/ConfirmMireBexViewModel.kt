/*
 * Backs the screen that confirms a vehicle before use. At construction it copies the vehicle
 * details held in AppSession into LiveData fields for display, and it turns button taps into
 * network calls or into string events in actionEvent for the screen to handle. Submitting an order
 * reports SUBMIT_ORDER_SUCCESS, SUBMIT_ORDER_PAY or SUBMIT_ORDER_FAIL, and it sets
 * submitOrderEntity, orderNo or the error fields first so the observer can read them. The WeChat
 * Pay Score flow spans two calls: the click handler starts the external flow and sets
 * wxPayPending, and onResume later clears that flag and queries the result. Each network call
 * shows loadingState, clears it in a finally block, and sends response code -3 to the start
 * screen.
 */
package com.dalribex.mebikeapp.feature.confirmbike

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.project.api.WxPayRepository
import com.velnono.common.project.data.dateenum.WechatPayServiceEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import app.navigation.ResourceUtils
import session.AppSession
import share.ShareListener
import uistate.LoadingState
import analytics.EventTracker

class ConfirmMireBexViewModel : BaseViewModel(), ShareListener {
    val orderRepository = OrderRepository()
    val wxPayRepository = WxPayRepository()

    /**
     * Set only when a submit returns orderStatus 200, and always before SUBMIT_ORDER_SUCCESS is
     * posted.
     */
    var submitOrderEntity: SubmitOrderEntity? = null

    // 车辆 operateNearOver 标志是否为 1
    val operateNearOver = MutableLiveData(false)

    // operateNearOver 为 1 时的提示文案
    val operateNearOverText = MutableLiveData<String?>()

    // 车辆图片
    val imageUrl = MutableLiveData<String>()

    // 车型标题
    val detailTitle = MutableLiveData<String>()

    // 当前车辆的类型是否为单车
    val isBicycle = MutableLiveData(false)

    // 收费说明标题
    val priceRuleTitle = MutableLiveData<String>()

    //  起步价格金额
    val priceRuleBeginAmount = MutableLiveData<String?>()

    // 起步价标题
    val priceRuleBeginTitle = MutableLiveData<String?>()

    // 金额单位
    val priceUnit = MutableLiveData<String>()

    // 微信支付分免密入口可展示且用户未开通时为 true
    val wxPayScoreEnabled = MutableLiveData(false)

    // 跳转链接
    val url = MutableLiveData<String?>()

    // 当前车辆是否为汽车
    val isCar = MutableLiveData(false)

    // 根据电量级别显示图片
    val batteryIcon = MutableLiveData<Drawable>()

    // 提交订单错误时错误码
    // 页面事件: PRICE_RULE_CLICK_LISTENER, STOP_BIKE_BUTTON_CLICK_LISTENER, SUBMIT_ORDER_*
    val actionEvent = MutableLiveData<String?>()

    /**
     * Holds the code of the last failed submit. The -1 branch stores -1, the same as this initial
     * value, so this field alone cannot tell that failure apart from no failure.
     */
    var submitErrorCode = -1

    // 订单编号
    var orderNo: String = ""

    // 提交订单错误时错误信息
    var errorMessage: String? = null
    /**
     * Stays null when AppSession.bikeDetails was null at construction.
     */
    var priceRuleUrl: String? = null;

    // 已拉起微信支付分，回到页面时需查询开通状态
    var wxPayPending = false

    /**
     * Reads the session once. If bikeDetails is null, the whole block is skipped and every field
     * keeps its initial value, so the flags stay false and the text fields stay unset.
     */
    init {
        AppSession.bikeDetails?.also {
            operateNearOver.setValue(it.operateNearOver == 1)
            // The hint text is set only when the flag is 1; otherwise it stays null.
            if (it.operateNearOver == 1) {
                operateNearOverText.setValue(it.operateNearOverStr)
            }
            imageUrl.setValue(it.imageUrl)
            // For example, a show flag of 1 with an open flag of 0 gives true, and an open flag of
            // 1 gives false whatever the show flag is.
            wxPayScoreEnabled.setValue(it.wxPayScoreWithOutPasswordShowFlag == 1 && it.wxPayScoreUserOpenFlag == 0)
            url.setValue(it.url)
            priceRuleBeginAmount.setValue(it.priceRuleBeginAmount)
            priceRuleBeginTitle.setValue(it.priceRuleBeginTitleDetail)
            // An empty or null begin amount gives an empty unit, so no lone "元" appears next to a
            // blank amount.
            priceUnit.setValue(if (it.priceRuleBeginAmount.isNullOrEmpty()) "" else "元")
            isBicycle.setValue(it.carType == BikeTypeEnum.BICYCLE.code)
            // Bicycles take their title from priceRuleBeginStr, and every other type takes it from
            // priceRuleTimeTitle.
            if (it.carType == BikeTypeEnum.BICYCLE.code) {
                priceRuleTitle.setValue(it.priceRuleBeginStr)
            } else {
                priceRuleTitle.setValue(it.priceRuleTimeTitle)
            }
            isCar.setValue(it.carType == BikeTypeEnum.CAR.code)
            // Levels 0 to 2 each have their own icon. Any other value, including negatives or
            // values above 3, falls through to the level-3 icon.
            val drawable = when (it.batteryLevelNums) {
                0 -> ResourceUtils.getDrawable(com.mmuu.travel.client.R.mipmap.confirm_use_bike_battery_0)
                1 -> ResourceUtils.getDrawable(com.mmuu.travel.client.R.mipmap.confirm_use_bike_battery_1)
                2 -> ResourceUtils.getDrawable(com.mmuu.travel.client.R.mipmap.confirm_use_bike_battery_2)
                else ->
                    ResourceUtils.getDrawable(com.mmuu.travel.client.R.mipmap.confirm_use_bike_battery_3)
            }
            batteryIcon.setValue(drawable)
            detailTitle.setValue(it.detailTitle)
            priceRuleUrl=it.priceRuleUrl

        }
    }

    val onStopBikePointButtonClickListener: () -> Unit = {
        actionEvent.setValue("STOP_BIKE_BUTTON_CLICK_LISTENER")
    }

    /**
     * Loading is switched on inside the try, so the finally block clears it even if the request
     * throws.
     */
    val onWxPayStoreClickListener: () -> Unit = {
        viewModelScope.launch {
            try {
                loadingState.setValue(LoadingState(null, true))
                // Passes this page's type code so the server returns parameters for this entry
                // point.
                val op = WechatPayServiceEnum.CONFIRM_USE_BIKE__PAGE_TYPE.code
                val response = wxPayRepository.getWechatPayServiceParams(op)
                when (response.code) {
                    200 -> {
                        response.data?.let {
                            AppUtils.startWechatPay(
                                it.appId,
                                this@ConfirmMireBexViewModel, it.businessType, it.query, it.extInfo
                            )
                            // The flag is set only after the external flow actually starts. If
                            // data is null, nothing is launched and onResume will not query.
                            wxPayPending = true
                        }
                    }

                    -3 -> {
                        CommonApplication.openStartScreen()
                    }

                    else -> {
                        // Any other code shows its message, and only non-empty messages are
                        // logged.
                        AppUtils.showToast(response.message)
                        response.message?.also {
                            if (it.isNotEmpty())
                                RetrofitHelper.instance.logger.error(it)
                        }
                    }
                }
            } finally {
                loadingState.setValue(LoadingState(null, false))
            }
        }
    }

    val onStartButton: () -> Unit = {
        submit()
    }

    fun submit() {
        viewModelScope.launch {
            // Unlike the other handlers, loading is switched on before the try, but the finally
            // block still clears it after every outcome.
            loadingState.setValue(LoadingState(null, true))
            try {
                var bikeId = AppSession.bikeId
                val data = AppSession.bikeNumber
                val respone = orderRepository.submitOrder(bikeId = bikeId, carType = AppSession.carType)
                when (respone.code) {
                    200 -> {
                        // Tracked for every code 200, even when data is null or orderStatus
                        // matches neither case below.
                        EventTracker.track("makeOrderSuccess", null)
                        if (respone.data == null) {
                            AppUtils.showToast(respone.message)
                        } else {
                            val data = respone.data!!
                            // An orderStatus other than 200 or 300 posts no event, so the screen
                            // only sees loading end.
                            when (data.orderStatus) {
                                200 -> {
                                    // The global car type is updated before the event is posted,
                                    // so observers of SUBMIT_ORDER_SUCCESS see the new value.
                                    AppUtils.carType = data.carType
                                    submitOrderEntity = data
                                    actionEvent.setValue("SUBMIT_ORDER_SUCCESS")
                                }

                                300 -> {
                                    // The order number is stored before the pay event so the
                                    // observer can use it to open payment.
                                    orderNo = data.orderNo
                                    actionEvent.setValue("SUBMIT_ORDER_PAY")
                                }
                            }
                        }

                    }

                    -3 -> {
                        CommonApplication.openStartScreen()
                    }

                    -1 -> {
                        // Code -1 is tracked under its own event name, while other failure codes
                        // go through trackFailure with the code and message. Both branches store
                        // the code and message before posting SUBMIT_ORDER_FAIL.
                        EventTracker.track("makeOrderFailure", null)
                        submitErrorCode = respone.code
                        errorMessage = respone.message
                        actionEvent.setValue("SUBMIT_ORDER_FAIL")
                        respone.message?.also {
                            if (it.isNotEmpty())
                                RetrofitHelper.instance.logger.error(it)
                        }
                    }

                    else -> {
                        EventTracker.trackFailure(respone.code, respone.message)
                        submitErrorCode = respone.code
                        errorMessage = respone.message
                        actionEvent.setValue("SUBMIT_ORDER_FAIL")
                        respone.message?.also {
                            if (it.isNotEmpty())
                                RetrofitHelper.instance.logger.error(it)
                        }
                    }
                }
            } finally {
                loadingState.setValue(LoadingState(null, false))
            }
        }
    }

    val onPriceRuleClickListener: () -> Unit = {
        actionEvent.setValue("PRICE_RULE_CLICK_LISTENER")
    }

    fun onMessageReceived(msg: String?) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // The flag is cleared before launching, so a second resume while the query runs does not
        // start another query.
        if (wxPayPending) {
            wxPayPending = false
            viewModelScope.launch {
                try {
                    loadingState.setValue(LoadingState(null, true))
                    val response = wxPayRepository.checkWechatPayScoreState()
                    when (response.code) {
                        200 -> {
                            response.data?.let {
                                AppUtils.showToast(it.payScoreToast)
                                // The entry stays visible unless userServiceStatus is exactly 1,
                                // so a missing or unexpected status keeps it shown.
                                wxPayScoreEnabled.setValue(it.userServiceStatus != 1)
                            }
                        }

                        -3 -> {
                            CommonApplication.openStartScreen()
                        }

                        else -> {
                            AppUtils.showToast(response.message)
                            response.message?.also {
                                if (it.isNotEmpty())
                                    RetrofitHelper.instance.logger.error(it)
                            }
                        }
                    }
                } finally {
                    loadingState.setValue(LoadingState(null, false))
                }
            }
        }
    }

    fun onBikeLocked() {
    }
}
