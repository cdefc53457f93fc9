/*
 * Backs the ride page: it loads the order for orderId, polls it every 5 seconds while the page is
 * resumed, runs the return flow, sends lock commands, and fetches notices, coupons and return or
 * no-parking areas. Results reach the page only through the MutableLiveData fields and through
 * pageEvent, which carries one of the page-key strings. The return flow runs preReturnBike, then
 * handleReturnCode, then returnBike, and handleRequestError maps each result code to a dialog, a
 * toast or a navigation. orderId must be set before any order call, because those calls return
 * early while it is null or empty. Polling starts in onResume and stops in onStop and whenever a
 * result navigates away.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.ResourceUtils
import app.ui.ResultUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.api.repository.BikeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.api.repository.NoticeRepository
import com.dalribex.mebikeapp.api.repository.area.AreaRepository
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum
import com.dalribex.mebikeapp.data.dataenum.TroubleReportTypeEnum
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse
import com.dalribex.mebikeapp.feature.main.ActionRunnable
import com.velnono.common.CommonApplication
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.repository.CardCouponRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 用车页面 ViewModel
 */
class MireBexViewModel : BaseViewModel() {

    // 用户所在位置纬度
    var userLatitude : Double = 0.0
    // 用户所在位置经度
    var userLongitude : Double = 0.0
    // 锁所在位置纬度
    var boxLatitude : Double = 0.0
    // 锁所在位置经度
    var boxLongitude : Double = 0.0
    // 运营区域ID
    var operateAreaId = 0
    // 是否第一次加载数据
    var isFirstLoad = true
    // 还车状态码
    var returnStatus = 0
    // 帮助引导类型
    var herfType: Int = 1
    // 帮助引导链接
    var herUrl: String? = null
    // 预还车接口数据
    var preReturnBikeData: PreReturnBikeResponse.DataBean? = null
    // 错误信息描述
    var errorMessage: String? = null
    // 还车错误码，默认值为-1
    var errorCode = -1
    // 区域类型
    var areaType = 0
    // 是否带头盔标识
    var isHelmetChecked = false
    // AI拍照还车页面（四色卡）
    val aiReturnPageFourColorKey = "AI_RETURN_PAGE_FOUR_COLOR"
    // AI拍照还车页面
    val aiReturnPageKey = "AI_RETURN_PAGE"
    // 订单结算页面
    val paymentPageKey = "PAYMENT_PAGE"
    // 支付成功跳转页面
    val paymentFinishPageKey = "PAYMENT_FINISH_PAGE"
    // 显示反馈弹窗
    val showFeedBackDialogKey = "SHOW_FEED_BACK_DIALOG"
    // 跳转到主页
    val goToMainPageKey = "GO_TO_MAIN_PAGE"
    // 订单数据轮询任务
    var pollingJob: Job? = null
    // 是否首次加载页面
    var isFirstResume = true
    // 订单ID
    var orderId : String? = null
    var boxId: String? = null
    // 车辆ID
    var bikeId: Int = 0
    // 车牌号
    var plantNumber = ""
    // 计费规则URL
    var priceRuleUrl = ""
    // Repository
    private val orderRepository by lazy { OrderRepository() }
    private val noticeRepository by lazy { NoticeRepository() }
    private val bikeRepository by lazy { BikeRepository() }
    private val areaRepository by lazy { AreaRepository() }
    /**
     * Unlike the three lazy repositories above, this one is created as soon as the ViewModel is
     * constructed.
     */
    private val cardCouponRepository = CardCouponRepository()

    // 顶部公告
    val topNoticeLiveData = MutableLiveData<NoticeResponse.DataBean.NoticeVosBean>()
    // 公告弹窗数据
    val noticeDialogLiveData = MutableLiveData<NoticeResponse.DataBean.NoticeVosBean>()
    // 订单详情数据
    val orderDetailsLiveData = MutableLiveData<OrderDetailsResponse.DataBean>()
    // 页面状态
    val pageStateLiveData = MutableLiveData<Int>()
    // 页面加载中loading状态
    val loadingLiveData = MutableLiveData<Boolean>()
    // 临时锁车通知
    val lockedLiveData = MutableLiveData<Boolean>()
    // 临时短锁状态 0：未短锁  1：短锁
    val tempLockLiveData = MutableLiveData<Int>()
    // 预还车请求完成通知
    val returnFinishedLiveData = MutableLiveData<Boolean>()
    // 请求错误类型 (1 = CODE_412) (2 = CODE_411 / CODE_415)
    val errorTypeLiveData = MutableLiveData<Int>()
    // 车辆头盔锁状态
    val helmetLockLiveData = MutableLiveData<Int>()
    // 预还车头盔校验结果
    val helmetDispatchLiveData = MutableLiveData<Boolean>()
    // 头盔费用
    val helmetAmountLiveData = MutableLiveData<String>()
    // 需要调度还车
    val dispatchLiveData = MutableLiveData<Boolean>()
    // 问题反馈弹窗
    val troubleDialogLiveData = MutableLiveData<Boolean>()
    // 卡券列表数据
    val cardCouponListLiveData = MutableLiveData<List<CardMallCouponEntity.CardMallCouponProductItemData>>()
    // 还车区域列表数据
    val returnAreaListLiveData = MutableLiveData<List<SearchReturnAreaListResponse>>()
    // 还车点地图标记数据
    val returnAreaMarkersLiveData = MutableLiveData<List<MarkerBean>>()
    // 周围禁止停放区域
    val forbiddenAreaListLiveData = MutableLiveData<List<SearchReturnAreaListResponse>>()
    // 还车失败类型
    val returnFailedTypeLiveData = MutableLiveData<Int>()
    // 页面跳转事件（取值为上面的页面 key）
    val pageEvent = MutableLiveData<String>()
    // 页面上记录的车辆位置，首次拿到时移动地图
    var bikeLatitude: Double = 0.0
    var bikeLongitude: Double = 0.0
    // 当前禁行区域ID
    var forbidTravelAreaId = 0
    // 是否在正常还车区域内
    var isNormalArea = true
    // 还车区域提示信息
    var returnCodeMsg: String? = null

    /**
     * 获取订单详情
     * @param isRefresh 是否刷新锁所在位置
     */
    /**
     * Order refresh asked from outside the page (base.DispatchObserver type 2, which leaves every
     * argument at its default): reloads the order details.
     */
    fun refreshData(
        refreshStatus: Int = 0,
        isRefresh: Boolean = false,
        showLoading: Boolean = false,
        extra: Any? = null,
        type: Int = 1
    ) {
        // Only isRefresh is passed on. refreshStatus, showLoading, extra and type do not change
        // the request.
        getOrderDetails(isRefresh)
    }

    /**
     * Each call starts its own coroutine in viewModelScope and is not held in pollingJob, so
     * cancelPolling does not stop it.
     */
    fun getOrderDetails(isRefresh: Boolean) {
        viewModelScope.launch {
            orderDetails(isRefresh)
        }
    }

    /**
     * Shared by one-off loads and by both polling loops. Every caller reaches the same state
     * updates and error mapping.
     */
    private suspend fun orderDetails(isRefresh: Boolean) {
        val finalOrderId = orderId
        // With no order, the method returns without a request, so a polling loop keeps running but
        // does nothing.
        if (finalOrderId.isNullOrEmpty()) return
        // The first argument is 1 when the lock position should be refreshed and 0 otherwise.
        val result = orderRepository.getOrderDetails(if (isRefresh) 1 else 0, orderId!!)
        when (result.code) {
            200 -> {
                result.data?.let { data ->
                    plantNumber = data.plantNo
                    priceRuleUrl = data.priceRuleUrl
                    tempLockLiveData.setValue(data.tempLock)
                    operateAreaId = data.operateAreaId
                    // This is stored globally and later read by the coupon request in onStart and
                    // by both area searches, so those use the car type from the latest successful
                    // load.
                    AppUtils.carType = data.carType
                    // A refresh always takes the server's box position. Otherwise the position is
                    // only filled while boxLatitude is still 0.0. For example, the first poll
                    // stores the values, and later non-refresh polls keep them even if the server
                    // reports new ones.
                    if (isRefresh) {
                        boxLatitude = data.boxLatitude
                        boxLongitude = data.boxLongitude
                    }
                    if (boxLatitude == 0.0) {
                        boxLatitude = data.boxLatitude
                        boxLongitude = data.boxLongitude
                    }
                    // Published last, so observers already see plantNumber, priceRuleUrl,
                    // operateAreaId and the box position updated.
                    orderDetailsLiveData.setValue(data)
                }
            }
            -3 -> {
                // A -3 result from any request in this class sends the app to the start screen,
                // with no toast or report.
                CommonApplication.openStartScreen()
            }
            else -> {
                // 更新帮助引导链接（无论成功失败接口都会返回）
                result.data?.let { data ->
                    herUrl = data.herUrl
                    herfType = data.herfType
                }
                // shouldUpdatePage is false here, so a 413 while polling only shows a toast. Codes
                // such as 400 or 405 still stop polling and navigate.
                handleRequestError(result.code, result.message, false)
                if (!result.message.isNullOrEmpty()) {
                    // The report is sent only when the server gave a message. The same pattern
                    // follows every request below.
                    ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                }
            }
        }
    }

    /**
     * 预还车
     * @param isCheckHelmetState 是否是判断头盔状态
     * @param isNeedDispatchDialogRequest 是否是派单还车
     */
    fun preReturnBike(
        helmetType: Int = 0,
        type: Int = 1,
        isCheckHelmetState: Boolean = false,
        isNeedDispatchDialogRequest: Boolean = false,
        imageUrl: String? = null,
        dispatchReductionStatus: Int = 0
    ) {
        val finalOrderId = orderId
        // With no order, no loading is shown and no request is sent.
        if (finalOrderId.isNullOrEmpty()) return
        viewModelScope.launch {
            // Hidden again in the 200 and error branches, but not on -3.
            showLoading("\u8fd8\u8f66\u4e2d...")
            val result = orderRepository.preReturnBike(
                orderId!!,
                type,
                imageUrl,
                helmetType,
                dispatchReductionStatus
            )
            // Set before the result is checked, so observers are told on every outcome, including
            // -3.
            returnFinishedLiveData.setValue(true)
            when (result.code) {
                200 -> {
                    hideLoading()
                    // A 200 with no data shows the server message and goes no further.
                    if (result.data == null) {
                        AppUtils.showToast(result.message)
                    } else {
                        preReturnBikeData = result.data
                        // A request made from the dispatch dialog skips all helmet, photo, RFID
                        // and camera checks and goes straight to returnBike through
                        // handleReturnCode().
                        if (isNeedDispatchDialogRequest) {
                            handleReturnCode()
                        } else {
                            // Clears any earlier helmet-dispatch flag before the checks below.
                            helmetDispatchLiveData.setValue(false)
                            // When isHelmentLock is 0, only the helmet fee is published and the
                            // rest of the chain is skipped.
                            if (result.data!!.isHelmentLock == 0) {
                                helmetAmountLiveData.setValue(result.data!!.helmetAmountStr)
                            } else {
                                // The first matching check wins. The order is: photo page needed
                                // (1 for the plain page, 2 for the four-colour page), photo
                                // identification failed, RFID failed with dispatch text, camera
                                // failed with dispatch text, then the dispatch check. For example,
                                // with isRfidIdentify 0 but empty rfidDispatchContent, the RFID
                                // branch is skipped and the camera check runs next.
                                if (result.data!!.isNeedOpenAiphone == 1) {
                                    pageEvent.setValue(aiReturnPageKey)
                                } else if (result.data!!.isNeedOpenAiphone == 2) {
                                    pageEvent.setValue(aiReturnPageFourColorKey)
                                } else if (result.data!!.isAiphoneIdentify == 0) {
                                    // The four-colour variant of the failure dialog is chosen only
                                    // when fourColorCardStatus is 1.
                                    if (result.data!!.fourColorCardStatus == 1){
                                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type)
                                    }else{
                                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type)
                                    }
                                } else if (result.data!!.isRfidIdentify == 0 && !result.data!!.rfidDispatchContent.isNullOrEmpty()) {
                                    showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type)
                                } else if (result.data!!.isCameraIdentify == 0 && !result.data!!.cameraDispatchContent.isNullOrEmpty()) {
                                    showReturnFailedDialog(ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type)
                                } else {
                                    // isDispatch 0 returns the bike at once. Any other value only
                                    // raises dispatchLiveData and leaves the next step to the
                                    // page.
                                    if (result.data!!.isDispatch == 0) {
                                        handleReturnCode()
                                    } else {
                                        dispatchLiveData.setValue(true)
                                    }
                                }
                            }
                        }
                    }
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    hideLoading()
                    // The refusal's data (dispatch title, fee) is what the failure dialogs show.
                    result.data?.let { preReturnBikeData = it }
                    // A failed dispatch-dialog request only shows the message and does not go
                    // through the error-code mapping.
                    if (isNeedDispatchDialogRequest) {
                        AppUtils.showToast(result.message)
                    } else if (result.code == RequestResultCodeEnum.CODE_607.code) {
                        if (!isCheckHelmetState) {
                            helmetDispatchLiveData.setValue(true)
                        }
                    } else {
                        if (isCheckHelmetState) {
                            helmetDispatchLiveData.setValue(false)
                        }
                        // shouldUpdatePage is true here, so a 413 carries on into returnBike
                        // through handleReturnCode.
                        handleRequestError(result.code, result.message, true)
                    }
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 手动还车订单数据
     */
    fun returnBike() {
        val finalOrderId = orderId
        if (finalOrderId.isNullOrEmpty()) return
        // Polling is stopped first so that no poll result is handled while the return is in
        // progress. It only restarts through onResume or resumePolling.
        cancelPolling()
        // Unlike preReturnBike, the loading is shown before the coroutine starts.
        showLoading("\u8fd8\u8f66\u4e2d...")
        viewModelScope.launch {
            val result = orderRepository.returnBike(orderId!!)
            hideLoading()
            when (result.code) {
                200 -> {
                    result.data?.let { data ->
                        // 更新帮助引导链接（无论成功失败接口都会返回）
                        herUrl = data.herUrl
                        herfType = data.herfType
                    }
                    // Passing 200 with shouldUpdatePage true reaches the else branch of
                    // handleRequestError. That shows the message and opens the payment page, or
                    // the payment-finish page when ResourceUtils.shouldSkipPayment() is true.
                    handleRequestError(200, result.message,true)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else ->  {
                    result.data?.let { data ->
                        // 更新帮助引导链接（无论成功失败接口都会返回）
                        herUrl = data.herUrl
                        herfType = data.herfType
                    }
                    // A 413 from this call passes false. With true, 413 would call
                    // handleReturnCode(413), which calls returnBike again and repeats the same
                    // request.
                    handleRequestError(result.code, result.message, result.code != RequestResultCodeEnum.CODE_413.code)
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 处理接口错误码
     * @param code 状态码
     * @param message 信息
     * @param shouldUpdatePage 是否更新页面数据
     */
    private fun handleRequestError(code: Int, message: String?, shouldUpdatePage: Boolean) {
        // The codes come from RequestResultCodeEnum. A code with no branch below falls to the
        // toast in else.
        when (code) {
            RequestResultCodeEnum.CODE_412.code -> {
                errorTypeLiveData.setValue(1)
            }
            RequestResultCodeEnum.CODE_411.code, RequestResultCodeEnum.CODE_415.code -> {
                errorTypeLiveData.setValue(2)
            }
            RequestResultCodeEnum.CODE_413.code -> {
                if (shouldUpdatePage) {
                    // 413 is not CODE_420, so handleReturnCode calls returnBike.
                    handleReturnCode(code)
                } else {
                    AppUtils.showToast(message)
                }
            }
            RequestResultCodeEnum.CODE_520.code -> {
                showReturnFailedDialog(ReturnFailedDialogTypeEnum.ANGLE_90.type)
            }
            RequestResultCodeEnum.CODE_474.code -> {
                showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID.type)
            }
            RequestResultCodeEnum.CODE_420.code -> {
                if (code == RequestResultCodeEnum.CODE_420.code) {
                    // The server text is kept in errorMessage for the trouble dialog.
                    // handleReturnCode's own 420 path sets errorMessage to null instead.
                    hideLoading()
                    errorMessage = message
                    errorCode = code
                    troubleDialogLiveData.setValue(true)
                } else {
                    returnBike()
                }
            }
            RequestResultCodeEnum.CODE_476.code -> {
                showReturnFailedDialog(ReturnFailedDialogTypeEnum.CAMERA.type)
            }
            RequestResultCodeEnum.CODE_478.code -> {
                showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.type)
            }
            RequestResultCodeEnum.CODE_480.code -> {
                showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_FOUR_COLOR.type)
            }
            RequestResultCodeEnum.CODE_514.code -> {
                // 停止轮询，5秒后再处理
                cancelPolling()
                // Polling stays stopped, and ActionRunnable(7, this) is posted on the main looper
                // to run 5000 ms later.
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(7, this), 5000)
            }
            RequestResultCodeEnum.CODE_400.code -> {
                // 停止轮询数据并跳转到支付页面
                cancelPolling()
                pageEvent.setValue(paymentPageKey)
            }
            RequestResultCodeEnum.CODE_401.code, RequestResultCodeEnum.CODE_403.code -> {
                // 停止轮询数据并提示反馈弹窗
                cancelPolling()
                pageEvent.setValue(showFeedBackDialogKey)
            }
            RequestResultCodeEnum.CODE_405.code -> {
                // 停止轮询数据并跳转到支付结果页面
                cancelPolling()
                pageEvent.setValue(paymentFinishPageKey)
            }
            else -> {
                // Every unmapped code shows its message, including the success message that
                // returnBike passes with 200.
                AppUtils.showToast(message)
                // Only returnBike's success path passes 200 with true. orderDetails never passes
                // 200.
                if (shouldUpdatePage && code == 200) {
                    // 停止轮询数据并跳转到支付页面或结果页
                    cancelPolling()
                    if (ResourceUtils.shouldSkipPayment()) {
                        pageEvent.setValue(paymentFinishPageKey)
                    } else {
                        pageEvent.setValue(paymentPageKey)
                    }
                }
            }
        }
    }

    /**
     * 处理还车状态码
     * @param code 状态码
     */
    private fun handleReturnCode(code: Int = -1) {
        // The default of -1 is never CODE_420, so calls with no argument go straight to
        // returnBike.
        if (code != RequestResultCodeEnum.CODE_420.code) {
            returnBike()
        } else {
            hideLoading()
            errorMessage = null
            errorCode = code
            troubleDialogLiveData.setValue(true)
        }
    }

    /**
     * 取消订单数据轮询
     */
    private fun cancelPolling() {
        // The loop stops at its next cancellable point, such as the delay. Nulling the job lets
        // the next loop start from a clean state.
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * 将秒数格式化为 mm:ss
     */
    fun formatTime(time: Int): String {
        // 125 gives minutes 2 and seconds 5, so "02:05". 754 gives "12:34". Minutes are not capped
        // at 59: 3700 gives "61:40".
        val minutes = time / 60
        val seconds = time % 60
        return if (minutes < 10) {
            if (seconds < 10) "0$minutes:0$seconds" else "0$minutes:$seconds"
        } else {
            if (seconds < 10) "$minutes:0$seconds" else "$minutes:$seconds"
        }
    }

    /**
     * 分割字符串
     * @return 两段时为 arrayOf( 前半部分, 分隔符(a), 后半部分 )，否则为分割结果
     */
    fun splitTwoParts(inputString: String): Array<String> {
        // Splits on every literal "a" and drops trailing empty pieces. "12a34" becomes ["12 ",
        // "a", " 34"]. "1a2a3" has three parts and is returned as split, and "12a" becomes ["12"].
        val parts = inputString.split("a".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (parts.size == 2) {
            arrayOf("${parts[0]} ", "a", " ${parts[1]}")
        } else {
            parts
        }
    }

    /**
     * 检查车辆头盔锁状态
     * @param helmetChecked 头盔勾选状态
     */
    fun checkBikeHelmetStatus(helmetChecked: Boolean) {
        // Stored before the request so that whoever observes helmetLockLiveData can read the
        // checkbox state with the result.
        isHelmetChecked = helmetChecked
        viewModelScope.launch {
            val result = bikeRepository.getHelmetLockStatus(bikeId)
            when (result.code) {
                200 -> {
                    // A 200 with no data is published as lock state 0.
                    val helmetLock = result.data?.helmetLock ?: 0
                    helmetLockLiveData.setValue(helmetLock)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 页面生命周期函数（onResume）
     */
    /**
     * Second half of the CODE_514 branch ("stop polling, handle it again 5 s later"): run by
     * ActionRunnable(7, this), it restarts the order polling.
     */
    fun resumePolling() {
        // Any running loop is cancelled first, so only one polling loop exists at a time.
        cancelPolling()
        pollingJob = viewModelScope.launch {
            // The first fetch runs at once. The 5 s delay counts from when each request finishes,
            // so the real period is the request time plus 5 s.
            while (isActive) {
                orderDetails(false)
                delay(5000)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // 订单数据轮询
        cancelPolling()
        // The same loop as resumePolling, started on every resume.
        pollingJob = viewModelScope.launch {
            while (isActive) {
                orderDetails(false)
                delay(5000)
            }
        }
        // 获取运营区域列表数据
        if (isFirstResume) {
            isFirstResume = false
        } else {
            searchReturnArea()
            searchNearForbiddenReturnArea()
        }
    }

    /**
     * 页面生命周期函数（onStart）
     */
    override fun onStart(owner: LifecycleOwner) {
        // 请求卡包优惠券数据
        viewModelScope.launch {
            // Uses whatever AppUtils.carType holds at this moment, which is set by the latest
            // successful order load.
            val result = cardCouponRepository.getCardCouponList(CardCouponLocationEnum.USE_BIKE_PAGE, AppUtils.carType)
            when (result.code) {
                200 -> {
                    // Only the wechatCoupon list is published. When it or data is null, the
                    // LiveData keeps its previous value.
                    result.data?.let {
                        it.wechatCoupon?.let {wechatCoupon ->
                            cardCouponListLiveData.setValue(wechatCoupon)
                        }
                    }
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 页面生命周期函数（onStop）
     */
    override fun onStop(owner: LifecycleOwner) {
        // 取消订单数据轮询
        cancelPolling()
    }

    /**
     * 获取公告弹窗
     */
    fun getNoticeDialog() {
        viewModelScope.launch {
            // Only the first notice in noticeVos is shown. An empty or missing list returns from
            // the coroutine without publishing.
            val result = noticeRepository.getNotice(NoticeCodeEnum.USE_BIKE_PAGE)
            when (result.code) {
                200 -> {
                    if (result.data?.noticeVos.isNullOrEmpty()) return@launch
                    noticeDialogLiveData.setValue(result.data?.noticeVos?.get(0))
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 获取顶部通知
     */
    fun getNoticeTop() {
        viewModelScope.launch {
            val result = noticeRepository.getNotice(NoticeCodeEnum.ORDER_ING_PAGE_TOP)
            when (result.code) {
                200 -> {
                    // Same rule as the dialog notice: an empty list publishes nothing and only the
                    // first entry is used.
                    if (result.data?.noticeVos.isNullOrEmpty()) return@launch
                    topNoticeLiveData.setValue(result.data?.noticeVos?.get(0))
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 获取还车区域列表
     */
    fun searchReturnArea() {
        viewModelScope.launch {
            // Searches around the lock's stored position, not the user's, so the area depends on
            // boxLatitude and boxLongitude already being filled.
            val result = areaRepository.searchReturnArea(boxLatitude, boxLongitude, areaType, operateAreaId, AppUtils.carType)
            when (result.code) {
                200 -> {
                    // May publish null when the response has no area list.
                    returnAreaListLiveData.setValue(result.data?.areaVos)

                    // 更新地图标记点数据
                    val markerList = ArrayList<MarkerBean>()
                    result.data?.areaVos?.forEach { vo ->
                        val data = vo.centralPonit
                        if (!data.isNullOrEmpty() && data.size > 1 && vo.parkPoint == 1) {
                            markerList.add(MarkerBean().apply {
                                latitude = data[1].toDouble()
                                longitude = data[0].toDouble()
                                title = vo.areaName
                            })
                        }
                    }
                    // Always published, even when empty, so markers from an earlier search are
                    // replaced.
                    returnAreaMarkersLiveData.setValue(markerList)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 获取附近禁停区
     */
    fun searchNearForbiddenReturnArea() {
        viewModelScope.launch {
            // Uses the same position, area type, operating area and car type as searchReturnArea.
            val result = areaRepository.searchNearForbiddenReturnArea(boxLatitude, boxLongitude, areaType, operateAreaId, AppUtils.carType)
            when (result.code) {
                200 -> {
                    forbiddenAreaListLiveData.setValue(result.data?.areaVos)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 发送锁控指令
     */
    fun sendBoxInstruct(operation: BoxInstructEnum) {
        viewModelScope.launch {
            // Start and short start use the page's loadingLiveData. Every other command uses the
            // base loading.
            if (operation == BoxInstructEnum.START_BIKE || operation == BoxInstructEnum.SHORT_POWER_START) {
                loadingLiveData.setValue(true)
            } else {
                showLoading()
            }
            // orderId is passed as it stands and may be null here.
            val result = bikeRepository.sendBoxInstruct(operation, bikeId, orderId)
            if (operation == BoxInstructEnum.START_BIKE || operation == BoxInstructEnum.SHORT_POWER_START) {
                loadingLiveData.setValue(false)
            } else {
                hideLoading()
            }
            when (result.code) {
                200 -> {
                    // A successful lock marks the short lock at once, without waiting for an order
                    // reload.
                    if (operation == BoxInstructEnum.LOCK_BIKE) {
                        lockedLiveData.setValue(true)
                        tempLockLiveData.setValue(1)
                    }
                    // 开锁或短锁通知刷新页面
                    if (operation == BoxInstructEnum.START_BIKE) {
                        // 开锁
                        getOrderDetails(true)
                        // getOrderDetails only launches a new coroutine, so this 0 is set first.
                        // The reload then overwrites it with the server's tempLock. Unlocking
                        // reloads with isRefresh true, so the box position is taken from the
                        // server.
                        tempLockLiveData.setValue(0)
                    } else if (operation == BoxInstructEnum.SHORT_POWER_START) {
                        // 短开
                        getOrderDetails(false)
                        tempLockLiveData.setValue(0)
                    }
                    AppUtils.showToast(result.message)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    // On failure, only a short start reloads the order. The other commands just
                    // show the message.
                    AppUtils.showToast(result.message)
                    if (operation == BoxInstructEnum.SHORT_POWER_START) {
                        // 接口错误时刷新页面数据
                        getOrderDetails(false)
                    }
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /**
     * 显示还车失败弹窗
     * @param type 弹窗类型
     */
    private fun showReturnFailedDialog(type: Int) {
        // Only the dialog type is published. The dialog's details, such as dispatch text or fee,
        // come from preReturnBikeData.
        returnFailedTypeLiveData.setValue(type)
    }

    /**
     * 汇报故障
     */
    fun troubleReport() {
        viewModelScope.launch {
            showLoading()
            // Reports with the USE_BIKE_CANCEL type, tied to the current bike and order.
            val result = bikeRepository.troubleReport(bikeId, orderId, TroubleReportTypeEnum.USE_BIKE_CANCEL)
            hideLoading()
            when (result.code) {
                200 -> {
                    AppUtils.showToast(result.message)
                    // Success and failure both send the page to the main page. Only -3 leaves it.
                    pageEvent.setValue(goToMainPageKey)
                }
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                else -> {
                    AppUtils.showToast(result.message)
                    pageEvent.setValue(goToMainPageKey)
                    if (!result.message.isNullOrEmpty()) {
                        ResultUtils.reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }
}
