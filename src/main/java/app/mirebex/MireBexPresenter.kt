/*
 * Runs the riding screen of an active order. It posts order, return, lock, helmet and coupon
 * requests through ApiRequest.postQuietly and the requester, then turns each response code into
 * fragment dialogs, map overlays or activity navigation. The order refresh in setLockButtonEnabled
 * fills the shared state: operateAreaId, carType, box and user coordinates, herfType/herUrl and
 * shortPowerFlag. The area searches, the return flow and handleReturnError read that state later.
 * A return runs in steps: startUnlock posts the pre-return, setBikeState checks the order status,
 * and onPrepareReturnConfirmed posts the final return. Pending requests are registered through
 * addDisposable, and unsubscribe also cancels the short-power countdown.
 */
package app.mirebex

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bike.area.AreaListView
import app.bike.area.AreaPresenter
import app.net.ApiRequest
import app.navigation.ActivityNavigator
import app.navigation.AnimatorUtils
import app.navigation.BluetoothUtils
import app.navigation.ResourceUtils
import permission.PermissionChecker
import app.util2.AppUtils
import app.util.CommonUtils
import bus.LiveEventBus
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.bike.BoxInfoResponse
import com.dalribex.mebikeapp.data.response.bike.HelmetLockResponse
import com.dalribex.mebikeapp.data.response.bike.ReturnBikeResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse
import com.dalribex.mebikeapp.dialog.WaitDialog
import com.dalribex.mebikeapp.feature.pay.succeed.CompanyFinishActivity
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.NoticeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WelleLorOutsideDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.ReturnAngleErrorDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.UserCarFeedBackDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.helmet.CheckHelmetStateDialog
import com.dalribex.mebikeapp.feature.mirebex.exception.LockExceptionActivity
import com.velnono.common.data.BikeTypeEnum
import com.velnono.network.data.BaseResponse
import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.mmuu.travel.client.R
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Presenter for the riding screen. Every method casts mireBexAreaView to MireBexFragment and dereferences
 * requester, so both must be set before the first call.
 */
class MireBexPresenter(activity: Activity, areaView: AreaListView<*>) : AreaPresenter(activity, areaView), MireBexView {
    @JvmField var mireBexAreaView: MireBexAreaView? = null
    /**
     * Supplies the Context for every ApiRequest.postQuietly call and runs the notice, search,
     * lock, log and coupon requests, so it must be set before any method runs.
     */
    @JvmField var requester: ApiRequester? = null

    /**
     * Operating region of the current order, taken from each order refresh. It is passed to the
     * region and return-area searches and to the fence/rent/parking loaders, and getBikeStatus
     * returns it.
     */
    @JvmField var operateAreaId = 0
    /**
     * Box position from the last order refresh. While boxLatitude is still 0.0, the next refresh
     * that reports a position always moves the fragment's location with the camera flag set to
     * true.
     */
    @JvmField var boxLatitude = 0.0
    @JvmField var boxLongitude = 0.0
    /**
     * Centre point for both area searches. It is written by moveMapTo, by a refresh with the
     * refresh flag, by a refresh while it is still 0.0, and by the return-code branches.
     * hideLoading does nothing while either coordinate is 0.0.
     */
    @JvmField var userLatitude = 0.0
    @JvmField var userLongitude = 0.0
    /**
     * Box type from the service-params response; getRideStatus returns it unchanged.
     */
    @JvmField var boxType = 0
    /**
     * Box Bluetooth MAC from the service-params response. An empty or null value leaves
     * bluetoothReady false.
     */
    @JvmField var btMac: String? = null
    /**
     * True while the refreshed order's returnCode is anything other than 414. Each change of this
     * flag triggers one-time UI work in setLockButtonEnabled, so a repeated refresh does not
     * repeat that work. isReturning reports it.
     */
    @JvmField var shortPowerFlag = false
    /**
     * Gate for updateBluetoothView: the Bluetooth-on view is only shown when this is true.
     */
    @JvmField var bluetoothReady = false
    /**
     * Handle of the order refresh. Each new refresh cancels it first, so at most one refresh is
     * outstanding.
     */
    @JvmField var refreshDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Region search handle. Each search callback clears its own handle and shows the refresh icon
     * only when returnAreaDisposable is null, so the icon returns only once both searches are
     * done.
     */
    @JvmField var searchAreaDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Return-area search handle, paired with searchAreaDisposable in the same way for the refresh
     * icon.
     */
    @JvmField var returnAreaDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Last forbidden-travel area that was announced. A new dialog and zoom happen only when a
     * refresh reports a different positive id.
     */
    @JvmField var forbidTravelAreaId = 0
    /**
     * Written from the return and refresh responses. For code 405 outside knight mode, herfType 1
     * opens the order page and any other value opens herUrl as a web page.
     */
    @JvmField var herfType = 0
    @JvmField var herUrl: String? = null
    /**
     * Car type from the last refresh, sent with the coupon-product request.
     */
    @JvmField var carType = 0
    @JvmField var helmetStateDialog: CheckHelmetStateDialog? = null
    /**
     * Counts reconnect attempts of lock action "B"; nothing in this class resets it.
     */
    @JvmField var retryCount = 0
    /**
     * At most one countdown runs at a time: it is cancelled before a new one starts, when the
     * refresh leaves code 414, and in unsubscribe.
     */
    @JvmField var shortPowerCountDown: ShortPowerCountDown? = null
    /**
     * Created only when null and dismissed on the first onEvent of the return, so repeated
     * confirmations share one dialog.
     */
    @JvmField var loadingDialog: WaitDialog? = null

    /**
     * Sends the pre-return again with msg as the photo URL, uiState 0 and no dispatch reduction;
     * setImageUrl reaches here.
     */
    override fun showTip(msg: String?) {
        startUnlock(msg, 0, 0, false, false)
    }

    /**
     * Fetches the notices for the use-bike page and shows only the first entry of the returned
     * list in a NoticeDialog.
     */
    override fun hideBikeInfo() {
        val code = NoticeCodeEnum.USE_BIKE_PAGE.getType()
        val callback = object : CommonUtils() {
            override fun onResult(result: Any?) {
                    run {
                        val data: List<NoticeResponse.DataBean.NoticeVosBean> = result as List<NoticeResponse.DataBean.NoticeVosBean>
                        NoticeDialog.Opener.show((mireBexAreaView as MireBexFragment).childFragmentManager, data[0].noticeTitle, data[0].noticeContent, data[0].imgUrl)
                    }
            }
        }
        requester!!.fetchNotice(code, callback, null)
    }

    /**
     * After the base teardown, also cancels the short-power countdown, which is not registered as
     * a disposable.
     */
    override fun unsubscribe() {
        super.unsubscribe()
        if (shortPowerCountDown != null) {
            shortPowerCountDown!!.cancel()
            shortPowerCountDown = null
        }
    }

    /**
     * Reports shortPowerFlag, i.e. whether the last refresh returned a code other than 414.
     */
    override fun isReturning(): Boolean
        = shortPowerFlag

    /**
     * Final return step. unsubscribe runs first, so the countdown stops and the base class
     * teardown runs before the return is posted.
     */
    override fun onPrepareReturnConfirmed() {
        unsubscribe()
        if (loadingDialog == null) {
            loadingDialog = WaitDialog(activity)
            loadingDialog!!.show()
            val tips = loadingDialog!!.tipsView
            if (tips != null) tips.setText("还车中...")
        }
        val id = (mireBexAreaView as MireBexFragment?)!!.orderNo
        val callback: CommonUtils = object : CommonUtils() {
            // Routes verbose results into onEvent, so every outcome dismisses the loading dialog
            // and shares the code mapping below.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                    loadingDialog = null
                }
                // Codes 200, 401, 403, 405 and 514 fall through to handleReturnError with finish
                // true. Codes 520, 474 and 478 show the matching return-failed dialog. Any other
                // code shows a toast and, outside knight mode, starts the 5-second refresh polling
                // of showPendingDialog. Example: code 405 reaches handleReturnError, where
                // herfType picks the next page.
                when (code) {
                    200 -> {}
                    401 -> {}
                    403 -> {}
                    520 -> {
                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.ANGLE_90.getType())
                        return
                    }
                    474 -> {
                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID.getType())
                        return
                    }
                    478 -> {
                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.getType())
                        return
                    }
                    405 -> {}
                    514 -> {}
                    else -> {
                        AppUtils.showToast(message)
                        if (!ResourceUtils.isKnightMode()) {
                            showPendingDialog()
                        }
                        return
                    }
                }
                handleReturnError(code, message, true)
            }

            // Only stores the redirect fields. Code routing for these responses happens through
            // onVerbose/onEvent.
            override fun onEventData(code: Int, message: String?, result: Any?) {
                val data = result as ReturnBikeResponse?
                if (null != data) {
                    if (null != data.data) {
                        herfType = data.data!!.herfType
                        herUrl = data.data!!.herUrl
                    }
                }
            }

            // Stores the redirect fields before routing the body's code through onEvent, so a
            // successful 200 ends in handleReturnError(200, msg, true), which finishes the
            // activity.
            override fun onResult(result: Any?) {
                val response = result as ReturnBikeResponse?
                if (response != null) {
                    if (response.data != null) {
                        herfType = response.data!!.herfType
                        herUrl = response.data!!.herUrl
                    }
                    onEvent(response.code, response.message)
                }
            }
        }
        val map = HashMap<String, Any?>()
        map["orderNo"] = id
        // Knight mode posts to its own return endpoint; the body is the same.
        val url = if (ResourceUtils.isKnightMode()) "/bike/knight/return" else "/bike/return/v2"
        ApiRequest.postQuietly(requester!!.context, url, map, true, callback, ReturnBikeResponse::class.java)
    }

    /**
     * Searches the return areas around the user coordinates at the current map zoom and draws
     * them; returnBike calls this.
     */
    override fun clearPendingDialog() {
        cancelDisposable(returnAreaDisposable)
        // Cancels any earlier return-area search first, so only the newest result is drawn. The
        // float zoom is truncated by toInt.
        returnAreaDisposable = requester!!.searchReturnAreas((mireBexAreaView as MireBexFragment?)!!.mapView.map.cameraPosition.zoom.toInt(), operateAreaId, userLatitude, userLongitude, object : CommonUtils() {
            override fun onVerbose(code: Int, msg: String?) {
                onEvent(code, msg)
            }

            // On failure only the handle is cleared; the overlays already drawn stay on the map.
            override fun onEvent(code: Int, msg: String?) {
                cancelDisposable(returnAreaDisposable)
                returnAreaDisposable = null
                if (searchAreaDisposable == null) {
                    (mireBexAreaView as MireBexFragment).showRefreshIcon()
                }
            }

            override fun onResult(result: Any?) {
                val response = result as SearchReturnRegionResponse
                        if (searchAreaDisposable == null) {
                            (mireBexAreaView as MireBexFragment).showRefreshIcon()
                        }
                        cancelDisposable(returnAreaDisposable)
                        returnAreaDisposable = null
                        // A missing body or area list ends the search quietly, after the icon and
                        // handle have been handled.
                        if (response.data == null || response.data!!.areaVos == null) {
                            return
                        }
                        val list: List<SearchReturnAreaListResponse> = response.data!!.areaVos
                        val bikeMapManager = (mireBexAreaView as MireBexFragment).bikeMapManager
                        bikeMapManager?.drawReturnAreas(list, true)
            }
        })
        // Registered with the other pending requests so the shared teardown covers it.
        addDisposable(returnAreaDisposable)
    }

    override fun getCurrentOrderNo(): String?
        = btMac

    /**
     * Polls the order every 5 seconds with setLockButtonEnabled(false), a refresh that does not
     * recentre the map. The first tick comes after 5 seconds and the interval never completes on
     * its own. Each call starts another interval, and it stops only when its registered disposable
     * is disposed.
     */
    override fun showPendingDialog() {
        io.reactivex.Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Long> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        // Registering here is the only way this endless interval gets stopped.
                        addDisposable(d)
                    }

                    override fun onNext(value: Long) {
                        setLockButtonEnabled(false)
                    }

                    // Errors are dropped, so polling simply ends without notice.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Asks for the order's return status, sending returnCode as horseshoeButtonType. A success
     * body opens the prepare-return dialog with code -1. Error codes are sorted in onEventData.
     */
    override fun setBikeState(returnCode: Int) {
        val id = (mireBexAreaView as MireBexFragment?)!!.orderNo
        val callback: CommonUtils = object : CommonUtils() {
            override fun onEventData(code: Int, message: String?, result: Any?) {
                val response = result as PreReturnBikeResponse?
                when (code) {
                    415 -> {}
                    420 -> {
                        (mireBexAreaView as MireBexFragment).showPrepareReturnBikeDialog(code, null, message)
                        return
                    }
                    474 -> {
                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID.getType())
                        return
                    }
                    520 -> {
                        showReturnFailedDialog(ReturnFailedDialogTypeEnum.ANGLE_90.getType())
                        return
                    }
                    411 -> {}
                    605 -> {
                        // Type 2 plus the order number and the bike id converted to a string.
                        LockExceptionActivity.start(activity, 2, (mireBexAreaView as MireBexFragment?)!!.orderNo, (mireBexAreaView as MireBexFragment?)!!.bikeId.toString() + "")
                        return
                    }
                    606 -> {
                        (mireBexAreaView as MireBexFragment).showReturnCarFailureDialog(response!!.data)
                        return
                    }
                    412 -> {
                        (mireBexAreaView as MireBexFragment).showCannotReturnBikeDialog(1, null)
                        return
                    }
                    413 -> {
                        (mireBexAreaView as MireBexFragment).showPrepareReturnBikeDialog(code, null, null)
                        return
                    }
                    else -> {
                        AppUtils.showToast(message)
                        handleReturnError(code, message, true)
                        return
                    }
                }
                (mireBexAreaView as MireBexFragment).showCannotReturnBikeDialog(2, null)
            }

            // Verbose results are ignored, so those outcomes show nothing here.
            override fun onVerbose(code: Int, msg: String?) {}
            override fun onResult(result: Any?) {
                val response = result as PreReturnBikeResponse?
                if (response != null && response.data != null) {
                    (mireBexAreaView as MireBexFragment).showPrepareReturnBikeDialog(-1, response.data, null)
                }
            }
        }
        val map = HashMap<String, Any?>()
        map["orderNo"] = id
        map["horseshoeButtonType"] = returnCode
        ApiRequest.postQuietly(requester!!.context, "/bike/get/order/status", map, true, callback, PreReturnBikeResponse::class.java)
    }

    /**
     * Posts a lock-deal request for the order. Only on success does it show the loading dialog and
     * send lock action "A" with orderStatus false, and LockExceptionCallback handles that outcome.
     */
    override fun resetUi() {
        val id = (mireBexAreaView as MireBexFragment?)!!.orderNo
        val unlocked: CommonUtils = object : CommonUtils() {
            override fun onResult(result: Any?) {
                run {
                            val mireBexFragment: MireBexFragment = mireBexAreaView as MireBexFragment
                            mireBexFragment.showLoadingDialog()
                            requester!!.lockAction("A", mireBexFragment.bikeId, null, mireBexFragment.orderNo, false, LockExceptionCallback(this@MireBexPresenter))
                }
            }
        }
        val map = HashMap<String, Any?>()
        map["orderNo"] = id
        ApiRequest.postQuietly(requester!!.context, "/bike/deal/lock", map, true, BaseResponseCallback(unlocked), BaseResponse::class.java)
    }

    /**
     * Starts the operating-region search despite its name. With either user coordinate at 0.0 it
     * does nothing: no spinner and no search. Otherwise it spins the auto-refresh image, hides the
     * static one and replaces any earlier search.
     */
    override fun hideLoading() {
        if (userLatitude != 0.0 && userLongitude != 0.0) {
            val mireBexFragment: MireBexFragment = mireBexAreaView as MireBexFragment
            // A new animator is created only when none is running, so repeated calls do not stack
            // animations.
            if (mireBexFragment.refreshAnimator == null || !mireBexFragment.refreshAnimator!!.isRunning) {
                mireBexFragment.refreshAnimator = AnimatorUtils.createAnimator(mireBexFragment.refreshAutoImageView)
                mireBexFragment.refreshAnimator!!.start()
            }
            mireBexFragment.refreshAutoImageView.visibility = View.VISIBLE
            mireBexFragment.refreshImageView.visibility = View.GONE
            cancelDisposable(searchAreaDisposable)
            // Car type comes from the AppUtils global, which the order refresh keeps up to date.
            searchAreaDisposable = requester!!.searchRegion(mireBexFragment.mapView.map.cameraPosition.zoom.toInt(), operateAreaId, userLatitude, userLongitude, AppUtils.carType, object : CommonUtils() {
                // On failure the handle is cleared without a cancel call, and the icon rules match
                // the return-area search.
                override fun onEvent(code: Int, msg: String?) {
                    if (returnAreaDisposable == null) {
                        (mireBexAreaView as MireBexFragment).showRefreshIcon()
                    }
                    searchAreaDisposable = null
                }

                override fun onResult(result: Any?) {
                    val response = result as SearchReturnRegionResponse?
                            if (returnAreaDisposable == null) {
                                (mireBexAreaView as MireBexFragment).showRefreshIcon()
                            }
                            cancelDisposable(searchAreaDisposable)
                            searchAreaDisposable = null
                            if (response == null || response.data == null || response.data.areaVos == null) {
                                return
                            }
                            val list: List<SearchReturnAreaListResponse> = response.data.areaVos
                            val mireBexFragment: MireBexFragment = mireBexAreaView as MireBexFragment
                            val bikeMapManager = mireBexFragment.bikeMapManager
                            // These areas are queued on the map manager, whereas the return-area
                            // search draws its areas at once.
                            bikeMapManager?.queueReturnAreas(list)
                            val markerBeans = ArrayList<MarkerBean>()
                            // Only parking points (parkPoint 1) whose central point has at least
                            // two entries become markers. Index 1 is read as latitude and index 0
                            // as longitude; e.g. [120.1, 30.2] gives lat 30.2, lon 120.1.
                            for (datum in response.data.areaVos) {
                                if (null != datum.centralPonit && datum.centralPonit.size > 1) {
                                    if (datum.parkPoint == 1) {
                                        val bean = MarkerBean()
                                        bean.latitude = datum.centralPonit.get(1) as Double
                                        bean.longitude = datum.centralPonit.get(0) as Double
                                        bean.title = datum.areaName
                                        markerBeans.add(bean)
                                    }
                                }
                            }
                            // The list, possibly empty, is posted on the "addPointMarkerMireBex"
                            // channel; whoever subscribes there draws the markers.
                            LiveEventBus.Holder.instance.with<Any>("addPointMarkerMireBex").post(markerBeans)
                }
            })
            addDisposable(searchAreaDisposable)
        }
    }

    /**
     * Fetches the box's service parameters for the bike and stores boxType and btMac. It expects a
     * non-null response.
     */
    override fun showRideTimer() {
        val id = (mireBexAreaView as MireBexFragment?)!!.bikeId
        val callback: CommonUtils = object : CommonUtils() {
            override fun onResult(result: Any?) {
                val response = result as BoxInfoResponse?
                if (null != response!!.data) {
                    boxType = response.data!!.boxType
                    btMac = response.data!!.btMac
                    if (!TextUtils.isEmpty(btMac)) {
                            // From API level S on, the three Bluetooth permissions are checked
                            // before the log task is set up. bluetoothReady is set whenever a MAC
                            // is present, even if the task was skipped.
                            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionChecker.instance().checkPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"))) {
                                (mireBexAreaView as MireBexFragment).setupBluetoothLogTask()
                            }
                            bluetoothReady = true
                    } else {
                        // With no MAC, updateBluetoothView will not switch the Bluetooth views.
                        bluetoothReady = false
                    }
                }
            }
        }
        requester!!.fetchServiceParams(id, callback)
    }

    /**
     * Requests the coupon products for the use-bike page and the current car type. The result goes
     * through CouponCallback wrapped in WechatCouponCallback, and the request is registered as a
     * disposable.
     */
    override fun refreshLocation() {
        val carType = this.carType
        val callback = CouponCallback(this)
        val map = HashMap<String, Any?>()
        map["displayLocation"] = CardCouponLocationEnum.USE_BIKE_PAGE.displayLocation
        map["carType"] = carType
        addDisposable(ApiRequest.postQuietly(requester!!.context, "/bike/cardMall/getWechatCouponProducts", map, false, WechatCouponCallback(callback), CardMallCouponEntity::class.java))
    }

    /**
     * Only records the coordinates for the next area searches; the map itself is not moved here.
     */
    override fun moveMapTo(latitude: Double, longitude: Double) {
        userLatitude = latitude
        userLongitude = longitude
    }

    /**
     * Uploads a Bluetooth log. Without a log task it sends a fresh log holding only the bike id;
     * otherwise it sends the task's get() result.
     */
    override fun reconnectLock() {
        val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
        val request: BluetoothLogNewResponse?
        if (fragment.bluetoothLogTask == null) {
            request = BluetoothLogNewResponse()
            request.bikeId = fragment.bikeId
        } else {
            request = fragment.bluetoothLogTask!!.get()
        }
        requester!!.uploadBluetoothLog(request)
    }

    override fun requestLockAction(action: String?, psw: String?, reconnect: Boolean) {
        // A plain "B" (no reconnect) is treated as a retry and asks for the order status.
        val retry = TextUtils.equals(action, "B") && !reconnect
        val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
        if (reconnect) {
            fragment.showBlockingDialog()
            if (TextUtils.equals(action, "B")) {
                retryCount++
            }
        }
        if (TextUtils.equals(action, "A") || TextUtils.equals(action, "A3")) {
            fragment.showLoadingDialog()
        }
        // orderStatus checks the original action, not action1. Example: "HLNoLoading" without
        // reconnect sends "HL" with orderStatus false and shows no dialog, while a direct "HL"
        // sends orderStatus true.
        var orderStatus = TextUtils.equals(action, "C") || TextUtils.equals(action, "HL")
        orderStatus = orderStatus or retry
        val action1: String? = if (TextUtils.equals(action, "HLNoLoading")) "HL" else action
        // The callback receives both the sent and the original action, so it can tell
        // "HLNoLoading" apart from "HL".
        requester!!.lockAction(action1, fragment.bikeId, psw, fragment.orderNo, orderStatus, SendBoxInstructCallback(this, action1, action, reconnect))
    }

    /**
     * Routes a return or order result code to its final UI. finish only matters for code 200. Code
     * 514 is handled after a delay; every other code first dismisses a showing blocking dialog.
     */
    fun handleReturnError(code: Int, msg: String?, finish: Boolean) {
        if (code == 514) {
                // Handler() binds to the calling thread's Looper. After 5000 ms it closes the
                // blocking dialog, tears down requests, opens the bike detail, shows the message
                // and finishes the activity.
                Handler().postDelayed({
                    val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
                    if (fragment.blockingDialog != null && fragment.blockingDialog!!.isShowing) {
                        fragment.blockingDialog!!.dismiss()
                        fragment.blockingDialog = null
                    }
                    unsubscribe()
                    ActivityNavigator.startBikeDetail(activity, (mireBexAreaView as MireBexFragment).orderNo)
                    AppUtils.showToast(msg)
                    activity.finish()
                }, 5000)
        } else {
            val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
            if (fragment.blockingDialog != null && fragment.blockingDialog!!.isShowing) {
                fragment.blockingDialog!!.dismiss()
                fragment.blockingDialog = null
            }
            when (code) {
                // Acts only when finish is true, so a 200 reaching here from the order refresh
                // (finish false) does nothing. Knight mode goes to the company finish page, other
                // modes to the bike detail.
                200 -> if (finish) {
                    if (ResourceUtils.isKnightMode()) {
                        activity.startActivity(Intent(activity, CompanyFinishActivity::class.java))
                        activity.finish()
                        return
                    } else {
                        ActivityNavigator.startBikeDetail(activity, fragment.orderNo)
                    }
                    activity.finish()
                }
                // Ends the ride screen: requests are torn down, bike detail opens with the
                // message, and the activity finishes.
                400 -> {
                    unsubscribe()
                    ActivityNavigator.startBikeDetail(activity, fragment.orderNo)
                    AppUtils.showToast(msg)
                    activity.finish()
                }
                // 401 and 403 share the same feedback dialog, with cancel and confirm bound to
                // actions of type 2.
                401 -> {
                    unsubscribe()
                    val dialog = UserCarFeedBackDialog()
                    dialog.show(fragment.childFragmentManager,"UserCarFeedBackDialog")
                    dialog.onCancelCallback = MireBexSwitchAction(2, fragment)
                    dialog.onConfirmCallback = MireBexMiscAction(2, fragment)
                }
                403 -> {
                    unsubscribe()
                    val dialog = UserCarFeedBackDialog()
                    dialog.show(fragment.childFragmentManager,"UserCarFeedBackDialog")
                    dialog.onCancelCallback = MireBexSwitchAction(2, fragment)
                    dialog.onConfirmCallback = MireBexMiscAction(2, fragment)
                }
                // Knight mode always goes to the company finish page. Otherwise herfType 1 opens
                // the order page and any other value opens herUrl with an empty title.
                405 -> {
                    unsubscribe()
                    if (ResourceUtils.isKnightMode()) {
                        activity.startActivity(Intent(activity, CompanyFinishActivity::class.java))
                        activity.finish()
                    } else {
                        if (herfType == 1) {
                            ActivityNavigator.startOrderPage(activity, fragment.orderNo)
                        } else {
                            ActivityNavigator.startWebPage(activity, "", herUrl)
                        }
                        activity.finish()
                    }
                }
                474 ->
                    showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID.getType())
                478 ->
                    showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.getType())
                520 ->
                    showReturnFailedDialog(ReturnFailedDialogTypeEnum.ANGLE_90.getType())
                else -> AppUtils.showToast(msg)
            }
        }
    }

    /**
     * Returns the operating-region id stored by the last order refresh.
     */
    override fun getBikeStatus(): Int {
        return operateAreaId
    }

    /**
     * Shows the return-failed dialog with the code, the message or "" and the data's aiphoneMsg or
     * "". Its return button runs action 4 on this presenter and its dispatch button carries the
     * code and data.
     */
    fun showReturnAngleError(returnCode: Int, data: PreReturnBikeResponse.DataBean?, errorMsg: String?) {
        val factory = ReturnAngleErrorDialog.Factory
        val fragmantManager1 = (mireBexAreaView as MireBexFragment).childFragmentManager
                val dialog = factory.showDialog(fragmantManager1, returnCode, errorMsg ?: "", if (null == data) "" else data.aiphoneMsg)
                dialog.onReturnBikeClick = MireBexSwitchAction(4, this)
                dialog.onDispatchClick = ReturnFailedDispatchAction(this, returnCode, data)
    }

    /**
     * Used where only an enum type is known: no data and an empty message.
     */
    fun showReturnFailedDialog(type: Int) {
        showReturnAngleError(type, null, "")
    }

    override fun getRideStatus(): Int
        = boxType

    /**
     * Order refresh and the main source of this presenter's state. refresh true also re-centres
     * the user point and map on the box. Any earlier refresh is cancelled first.
     */
    override fun setLockButtonEnabled(refresh: Boolean) {
        cancelDisposable(refreshDisposable)
        val id = (mireBexAreaView as MireBexFragment).orderNo
        val result: CommonUtils = object : CommonUtils() {
                    // On a verbose result the message is toasted; no state changes.
                    override fun onVerbose(code: Int, msg: String?) {
                            AppUtils.showToast(msg)
                            cancelDisposable(refreshDisposable)
                            if (refresh) {
                                (mireBexAreaView as MireBexFragment).showRefreshIcon()
                            }
                    }

                    // Error bodies update the redirect fields, then go through handleReturnError
                    // with finish false, so 400, 401, 403, 405 and 514 can still navigate or open
                    // dialogs.
                    override fun onEventData(code: Int, message: String?, result: Any?) {
                            val response = result as OrderDetailsResponse?
                            cancelDisposable(refreshDisposable)
                            if (refresh) {
                                (mireBexAreaView as MireBexFragment).showRefreshIcon()
                            }
                            if (null != response && null != response.data) {
                                herUrl = response.data.herUrl
                                herfType = response.data.herfType
                            }
                            handleReturnError(code, message, false)
                    }

                    override fun onResult(result: Any?) {
                        val data = result as OrderDetailsResponse

                                if (refresh) {
                                    (mireBexAreaView as MireBexFragment).showRefreshIcon()
                                }
                                cancelDisposable(refreshDisposable)
                                // A success without data only shows the generic error toast.
                                if (data.data == null) {
                                    AppUtils.showToastRes(R.string.result_error)
                                    return
                                }
                                AppUtils.carType = data.data.carType
                                carType = data.data.carType
                                operateAreaId = data.data.operateAreaId
                                val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
                                // Each overlay set loads only when it is missing, so the 5-second
                                // polling does not reload fences, rent areas or parking areas
                                // every time.
                                if (CommonUtils.isCollectionEmpty(fragment.bikeMapManager!!.forbiddenAreas)) {
                                    loadFenceAreas(operateAreaId)
                                }
                                if (!fragment.bikeMapManager!!.hasVisibleForbiddenPolyline()) {
                                    loadRentAreas(operateAreaId)
                                }
                                if (!fragment.bikeMapManager!!.hasHiddenAreaPolyline()) {
                                    loadParkingAreas(operateAreaId)
                                }
                                if (refresh) {
                                    userLatitude = data.data.boxLatitude
                                    userLongitude = data.data.boxLongitude
                                }
                                // Announces each new forbidden area once. Example: ids 7, 7 give
                                // one dialog. Ids 7, 0, 7 also give one, because a 0 does not
                                // reset the stored id.
                                if (data.data!!.forbidTravelAreaId > 0) {
                                    if (forbidTravelAreaId != data.data!!.forbidTravelAreaId) {
                                        fragment.showCannotReturnBikeDialog(5, null)
                                        forbidTravelAreaId = data.data!!.forbidTravelAreaId
                                        fragment.bikeMapManager!!.zoomToForbiddenAreaById(forbidTravelAreaId)
                                    }
                                }
                                // Updates that report both coordinates as 0.0 are skipped. The
                                // first real position always moves with the flag true; later ones
                                // pass refresh.
                                if (boxLatitude == 0.0) {
                                    if (data.data.boxLatitude != 0.0 || data.data.boxLongitude != 0.0) {
                                        fragment.onLocationChanged(data.data.boxLatitude, data.data.boxLongitude, true,
                                                data.data!!.carLocationStatus,
                                                data.data!!.carLocationString)
                                    }
                                } else {
                                    if (data.data.boxLatitude != 0.0 || data.data.boxLongitude != 0.0) {
                                        fragment.onLocationChanged(data.data.boxLatitude, data.data.boxLongitude, refresh,
                                                data.data!!.carLocationStatus,
                                                data.data!!.carLocationString)
                                    }
                                }
                                // Stored even when 0.0, which keeps the next update in the
                                // first-position case.
                                boxLatitude = data.data.boxLatitude
                                boxLongitude = data.data.boxLongitude
                                if (userLatitude == 0.0) {
                                    userLatitude = boxLatitude
                                    userLongitude = boxLongitude
                                }

                                // Temp lock state 1 gives the button the grey 999999 background
                                // with white text; any other value restores the normal selector
                                // and text colour.
                                val tmp_lock_state = data.data!!.tempLock
                                val tempLockMessage: String? = data.data!!.tempLockMessage
                                if (fragment.orderInfoHolder != null) {
                                    fragment.orderInfoHolder!!.tempLockState = tmp_lock_state
                                    val h = fragment.orderInfoHolder
                                    val context = fragment.orderInfoHolder!!.contextHolder

                                    if (tmp_lock_state == 1) {
                                        h!!.tempLockButton.text = "临时锁车中"
                                        h.tempLockButton.setBackgroundResource(R.drawable.radius_999999)
                                        h.tempLockButton.setTextColor(ContextCompat.getColor(context.activity, R.color.white))
                                    } else {
                                        h!!.tempLockButton.text = "临时锁车"
                                        h.tempLockButton.setBackgroundResource(R.drawable.a_radius_button_selector)
                                        h.tempLockButton.setTextColor(ContextCompat.getColor(context.activity, R.color.a_button_normal_text_color))
                                    }
                                }

                                // INVISIBLE rather than GONE keeps the tips view's space in the
                                // layout.
                                if (tmp_lock_state == 1) {
                                            fragment.tempLockTipsTextView.visibility = View.VISIBLE
                                            fragment.tempLockTipsTextView.text = tempLockMessage
                                } else {
                                            fragment.tempLockTipsTextView.visibility = View.INVISIBLE
                                }

                                val plateNo: String? = data.data!!.plantNo
                                val powerRemiandPercent: Int = data.data!!.batteryLevel
                                val residueMileage: Int = data.data!!.extensionMileage.toInt()
                                val helmentLockStatus: Int = data.data!!.realHelmetLock
                                if (fragment.orderInfoHolder != null) {
                                    fragment.orderInfoHolder!!.helmetLockState = helmentLockStatus

                                    val context = fragment.orderInfoHolder!!.contextHolder
                                    val h = fragment.orderInfoHolder
                                    h!!.plateNoText.text = plateNo
                                    h.plateNo = plateNo
                                    // Mileage and battery are updated only for non-bicycle types.
                                    // The battery icon uses 01 below 30, 03 at exactly 100 and 02
                                    // otherwise; e.g. 29 gives 01, 30 gives 02, 99 gives 02.
                                    if (AppUtils.carType != BikeTypeEnum.BICYCLE.type) {
                                        h.mileageText.text = ("" + residueMileage + context.activity.getString(R.string.use_bike_km))
                                        if (powerRemiandPercent < 30) {
                                            h.batteryIcon.setImageResource(R.mipmap.icon_batteery_ucdig_01)
                                        } else if (powerRemiandPercent == 100) {
                                            h.batteryIcon.setImageResource(R.mipmap.icon_batteery_ucdig_03)
                                        } else {
                                            h.batteryIcon.setImageResource(R.mipmap.icon_batteery_ucdig_02)
                                        }

                                        val mContext = context.activity
                                        // Helmet lock 1 shows the normal-style button; any other
                                        // value shows the grey one.
                                        if (helmentLockStatus == 1) {
                                            (h.helmetLockButton as TextView).text = "开头盔锁"
                                            h.helmetLockButton.setBackgroundResource(R.drawable.a_radius_button_selector)
                                            (h.helmetLockButton as TextView).setTextColor(ContextCompat.getColor(mContext as Activity, R.color.a_button_normal_text_color))
                                        } else {
                                            (h.helmetLockButton as TextView).text = "头盔锁已开"
                                            h.helmetLockButton.setBackgroundResource(R.drawable.radius_999999)
                                            (h.helmetLockButton as TextView).setTextColor(ContextCompat.getColor(mContext as Activity, R.color.white))
                                        }
                                    }
                                }

                                val orderTime: Int = data.data!!.orderTime
                                val mileage: Double = data.data!!.mileage
                                val baseAmount: String? = data.data!!.baseOrderAmount
                                if (fragment.orderInfoHolder != null) {
                                    fragment.orderInfoHolder!!.orderTimeText.text=("" + orderTime)
                                    fragment.orderInfoHolder!!.mileageValueText.text=("" + mileage)
                                    fragment.orderInfoHolder!!.baseAmountText.text=(baseAmount)
                                }
                                // The forbidden area polygon is drawn for return code 412 or area
                                // type 3 and cleared with null otherwise.
                                if (data.data!!.returnCode == 412 || data.data!!.areaType == 3) {
                                    val locations: List<OrderDetailsResponse.DataBean.RegionLocation>? = data.data!!.regionLocations
                                    fragment.bikeMapManager?.drawForbiddenArea(locations)
                                } else {
                                    fragment.bikeMapManager?.drawForbiddenArea(null)
                                }
                                val priceRuleUrl = data.data!!.priceRuleUrl
                                fragment.orderInfoHolder?.priceRuleUrl = priceRuleUrl
                                // Code 414 handling depends on shortPowerSupplyFlag. With flag 0,
                                // the first 414 after another code shows the type-3 cannot-return
                                // dialog with returnCodeMsg. With any other flag, a separate
                                // dialog may open, and the hint and countdown are refreshed on
                                // every poll.
                                if (data.data!!.returnCode == 414) {
                                    if (data.data!!.shortPowerSupplyFlag == 0) {
                                        if (shortPowerFlag) {
                                            shortPowerFlag = false
                                            val scanFail = data.data!!.returnCodeMsg
                                            fragment.showCannotReturnBikeDialog(3, scanFail)
                                        }
                                    } else {
                                        if (shortPowerFlag) {
                                            shortPowerFlag = false
                                            // The dialog opens only when there is no countdown
                                            // title and no such dialog is already held by the
                                            // fragment.
                                            if (TextUtils.isEmpty(data.data!!.shortPowerSupplyFlushSecondTitle) && fragment.welleLorOutsideDialog == null) {
                                                        val fragmantManager1 = fragment.childFragmentManager
                                                        val dialog = WelleLorOutsideDialog()
                                                        dialog.show(fragmantManager1, "WelleLorOutsideDialog")
                                                        fragment.welleLorOutsideDialog = dialog
                                                        // Confirm is the dialog's only way out: it clears the reference and opens the lock.
                                                        dialog.openLockCallback = { MireBexMiscAction(1, fragment).invoke(); MireBexLockAction(fragment, 1).invoke() }
                                            }
                                        }

                                        // Hint rules: no title clears the hint. Positive seconds
                                        // turn a three-part title's middle into the timer; e.g.
                                        // 125 s with title "xay" gives ["x ", "02:05", " y"]. Zero
                                        // seconds show the raw title as one element.
                                        if (TextUtils.isEmpty(data.data!!.shortPowerSupplyFlushSecondTitle)) {
                                            fragment.showShortPowerHint(null)
                                        } else {
                                            if (data.data!!.shortPowerSupplySecond > 0) {
                                                val timerStr = formatTime(this@MireBexPresenter, data.data!!.shortPowerSupplySecond)
                                                val title = splitTitle(data.data!!.shortPowerSupplyFlushSecondTitle)
                                                if (title.size == 3) {
                                                    title[1] = timerStr
                                                }
                                                fragment.showShortPowerHint(title)
                                            } else {
                                                fragment.showShortPowerHint(arrayOf(data.data!!.shortPowerSupplyFlushSecondTitle))
                                            }
                                        }
                                        // The countdown restarts from the reported seconds on each
                                        // refresh, e.g. 125 becomes 125000 ms.
                                        if (data.data!!.shortPowerSupplySecond > 0) {
                                            val split = splitTitle(data.data!!.shortPowerSupplyFlushSecondTitle)
                                            if (null != shortPowerCountDown) {
                                                shortPowerCountDown!!.cancel()
                                                shortPowerCountDown = null
                                            }
                                            shortPowerCountDown = ShortPowerCountDown(this@MireBexPresenter, data.data!!.shortPowerSupplySecond.toLong() * 1000, split)
                                            shortPowerCountDown!!.start()
                                        }
                                    }
                                    // While code 414 holds, the user point follows the box, and
                                    // the second fence set is reloaded when it is empty.
                                    userLatitude = boxLatitude
                                    userLongitude = boxLongitude
                                    if (CommonUtils.isCollectionEmpty(fragment.bikeMapManager!!.forbiddenPolylines2)) {
                                        loadFenceAreas(operateAreaId)
                                    }
                                } else {
                                    // Any code other than 414 closes the short-power dialog, hint
                                    // and countdown.
                                    if (fragment.welleLorOutsideDialog != null) {
                                        fragment.welleLorOutsideDialog!!.dismiss()
                                        fragment.welleLorOutsideDialog = null
                                    }
                                    fragment.showShortPowerHint(null)
                                    if (shortPowerCountDown != null) {
                                        shortPowerCountDown!!.cancel()
                                        shortPowerCountDown = null
                                    }
                                    // Runs once per change into a non-414 code, including the
                                    // first refresh since the flag starts false. It clears the
                                    // return tip and operation overlays, starts a region search
                                    // and re-centres the map on the box.
                                    if (!shortPowerFlag) {
                                        shortPowerFlag = true
                                        if (fragment.returnTipDialog != null) {
                                            fragment.returnTipDialog!!.dismiss()
                                            fragment.returnTipDialog = null
                                        }
                                        fragment.bikeMapManager!!.clearOperationOverlays()
                                        fragment.bikeMapManager!!.cameraReady = true
                                        hideLoading()
                                                            fragment.onLocationChanged(
                                                                data.data.boxLatitude,  data.data.boxLongitude, true,
                                                                data.data!!.carLocationStatus, data.data!!.carLocationString)
                                        userLatitude = boxLatitude
                                        userLongitude = boxLongitude

                                    }
                                }
                            }
                        }

        val map = HashMap<String, Any?>()
        map["orderNo"] = id
        // Only sent when refresh is true, so the value is always 1.
        if (refresh) {
            map["refresh"] = if (refresh) 1 else 0
        }
        // Knight mode uses its own refresh endpoint; the body is the same.
        if (ResourceUtils.isKnightMode()) {
            refreshDisposable = ApiRequest.postQuietly(requester!!.context, "/bike/knight/refresh/info", map, false, result, OrderDetailsResponse::class.java)
        } else {
            refreshDisposable = ApiRequest.postQuietly(requester!!.context, "/bike/refresh/info/v2", map, false, result, OrderDetailsResponse::class.java)
        }
        addDisposable(refreshDisposable)
    }

    /**
     * Re-sends the pre-return with uiState in the helmentType field.
     */
    override fun setUiState(uiState: Int) {
        startUnlock(null, uiState, 0, false, false)
    }

    /**
     * Reads the helmet lock state. A non-zero state shows the helmet button; state 3 opens the
     * wear-helmet dialog once. Only when refresh is false do states 1 and 2 open their dialogs.
     * Example: state 3 with refresh false shows only the wear dialog.
     */
    override fun setRideVisible(refresh: Boolean) {
        val id = (mireBexAreaView as MireBexFragment?)!!.bikeId
        val callback = object : CommonUtils() {
            override fun onResult(result: Any?) {
                                val selectSmallType = result as Int

                        val fragment: MireBexFragment = mireBexAreaView as MireBexFragment

                                (fragment.orderInfoHolder)!!.bikeId=(fragment.bikeId)
                                (fragment.orderInfoHolder)!!.helmetStatus=(selectSmallType)

                        if (selectSmallType != 0) {
                                    fragment.orderInfoHolder!!.helmetLockButton.visibility = View.VISIBLE
                                    if (selectSmallType == 3 && fragment.wearHelmetDialog == null) {
                                        val dialog = WearHelmetCanDriveDialog()
                                        dialog.show(fragment.childFragmentManager, "WearHelmetCanDriveDialog")
                                        fragment.wearHelmetDialog = dialog
                                                                    dialog.onConfirmCallback = MireBexMiscAction(4, fragment)
                                    }
                            if (!refresh) {
                                if (selectSmallType == 1) {
                                    HelmetOpenAlreadyDialog().show(fragment.childFragmentManager, "HelmetOpenAlreadyDialog")
                                } else if (selectSmallType == 2) {
                                    val dialog = HelmetOpenDialog()
                                    dialog.show(fragment.childFragmentManager, "HelmetOpenDialog")
                                                                        dialog.onCloseCallback = MireBexSwitchAction(0, fragment)
                                }
                            }
                        }
            }
        }
        val map = HashMap<String, Any?>()
        map["bikeId"] = id
        // The fourth argument is the inverse of refresh, so the two kinds of call differ there.
        addDisposable(ApiRequest.postQuietly(requester!!.context, "/bike/get/helmetLock/state", map, !refresh, HelmetLockCallback(callback), HelmetLockResponse::class.java))
    }

    /**
     * Posts the pre-return with type 1. aiResult goes out as aiphoneUrl, uiState as helmentType
     * and helmetType as dispatchReductionStatus. ReturnBikeCallback receives autoUnlock and
     * dialog, and the fourth argument is the inverse of dialog.
     */
    override fun startUnlock(aiResult: String?, uiState: Int, helmetType: Int, dialog: Boolean, autoUnlock: Boolean) {
        val id = (mireBexAreaView as MireBexFragment?)!!.orderNo
        val callback = ReturnBikeCallback(this, autoUnlock, dialog)
        val map = HashMap<String, Any?>()
        map["orderNo"] = id
        map["type"] = 1
        map["aiphoneUrl"] = aiResult
        map["helmentType"] = uiState
        map["dispatchReductionStatus"] = helmetType
        ApiRequest.postQuietly(requester!!.context, "/bike/pre/return/v2", map, !dialog, callback, PreReturnBikeResponse::class.java)
    }

    /**
     * Runs a pre-return with uiState 1, passing autoUnlock on.
     */
    override fun setScanEnabled(autoUnlock: Boolean) {
        startUnlock(null, 1, 0, false, autoUnlock)
    }

    /**
     * Requests coupons for this bike and order; results go to CouponCallback, the same type
     * refreshLocation uses.
     */
    override fun showNoBikeTip() {
        val fragment: MireBexFragment = mireBexAreaView as MireBexFragment
        requester!!.requestCoupons(50, fragment.bikeId, 5, CouponCallback(this), fragment.orderNo)
    }

    /**
     * Names the riding screen's dialogs use: reset() stops every pending
     * request and countdown, setEnabled(true) re-runs the order refresh with the refresh flag,
     * reload() repeats the operating-region search.
     */
    fun reset() {
        unsubscribe()
    }

    fun setEnabled(enabled: Boolean) {
        // setEnabled(false) gives a plain refresh without re-centring the map.
        setLockButtonEnabled(enabled)
    }

    fun reload() {
        hideLoading()
    }

    /**
     * The cannot-return dialog shows where the bike can be returned: returnBike() searches the
     * return areas around the user, reloadBike() the operating regions.
     */
    fun returnBike() {
        clearPendingDialog()
    }

    fun reloadBike() {
        hideLoading()
    }

    /**
     * The photo taken for an AI return: the pre-return is sent again carrying its URL.
     */
    fun setImageUrl(url: String?) {
        showTip(url)
    }

    companion object {
        /**
         * Formats seconds as zero-padded mm:ss. Examples: 65 gives "01:05", 600 gives "10:00", and
         * 6000 gives "100:00", since minutes are never capped.
         */
        fun formatTime(presenter: MireBexPresenter, time: Int): String {
            val m = time / 60
            val s = time % 60
            return if (m < 10) {
                if (s < 10) {
                    "0" + m + ":0" + s
                } else {
                    "0" + m + ":" + s
                }
            } else {
                if (s < 10) {
                    m.toString() + ":0" + s
                } else {
                    m.toString() + ":" + s
                }
            }
        }

        /**
         * Only switches to the Bluetooth-on view, and only when the MAC is ready, an adapter
         * exists and BluetoothUtils reports it is not blocked. In every other case both views stay
         * as they are.
         */
        fun updateBluetoothView(presenter: MireBexPresenter) {
            if (presenter.bluetoothReady) {
                if (BluetoothAdapter.getDefaultAdapter() != null) {
                    if (!BluetoothUtils.isBlocked()) {
                        val mireBexFragment: MireBexFragment = presenter.mireBexAreaView as MireBexFragment
                        mireBexFragment.bluetoothOnView.visibility = View.VISIBLE
                        mireBexFragment.bluetoothOffView.visibility = View.GONE
                    }
                }
            }
        }

        fun splitTitle(title: String): Array<String> {
            // same splitting as java.lang.String.split: trailing empty parts are dropped
            val array = Pattern.compile("a").split(title)
            // Only a two-part split is rebuilt into three parts: "12a34" gives ["12 ", "a", "
            // 34"]. "12a34a56" is returned raw as three parts and "1234" as one part. Callers
            // patch index 1 only when there are three parts.
            if (array.size == 2) {
                return arrayOf(array.get(0) + " ", "a", " " + array.get(1))
            }
            return array
        }
    }
}
