/*
 * Drives the personal use-bike screen through MireBexView. It loads the bike's Bluetooth settings
 * and screen data and sends box instructions over the network. After an accepted instruction it
 * reloads the screen data every 3 seconds until stopped. The fields hold what later calls need:
 * orderNo and the Bluetooth settings come from the loads, payOrderNo from the change order, and
 * volume and the change order fields are written by the callback classes. Every request goes
 * through addDisposable, so cancelAll can drop them together with the polling.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Presenter of the personal use-bike screen: the bike's data and Bluetooth details, its service
 * tags, box instructions over the network (with status polling while one runs) and the paid
 * battery change order.
 */
class MireBexPresenter(activity: Activity, val view: MireBexView) : BasePresenter(activity) {

    val model: MireBexRequester? = MireBexRequester(activity)

    /** Voice volume of the bike, 0..100. */
    var volume: Int = 10
    var webUrl: String? = null
    var instructionUrl: String? = null

    /** 1 old command set, 2 new command set, anything else: no Bluetooth commands. */
    var protocolType: Int = 0
    /**
     * The Bluetooth fields below are filled by loadBikeInfo and keep their defaults until it
     * succeeds.
     */
    var bluetoothName: String? = null
    var bluetoothSupported: Boolean = false
    var orderNo: String? = null
    var changeOrderNo: String? = null
    var changeOrderId: Int? = null

    /** The paid order whose status is checked on resume. */
    var payOrderNo: String? = null

    /**
     * The handler is bound to the main looper, so polling runs on the UI thread and may touch the
     * view.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pollingTask: Runnable? = null

    /** The bike's Bluetooth name, command protocol and links. */
    fun loadBikeInfo() {
        val requester = model ?: return
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.getBikeId()
        // This uses the same list endpoint as loadBikeList, but it sends bikeId and shows no
        // loading; the answer is still searched for the matching bike.
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/personal/bike/list", params, false, object : CommonUtils() {
            override fun onResult(data: Any?) {
                val bikes = (data as PersonalBikeResponse?)?.data ?: return
                // If no bike in the answer has this screen's id, the fields keep their previous
                // values and the view is not refreshed.
                val bike = bikes.firstOrNull { it.bikeId == view.getBikeId() } ?: return
                bluetoothName = bike.bluetoothName
                protocolType = bike.protocolType
                // Only the exact value 1 counts as supported; 0, 2 or any other value reads as
                // unsupported.
                bluetoothSupported = bike.bluetoothSupport == 1
                webUrl = bike.webUrl
                instructionUrl = bike.instructionUrl
                volume = bike.volume
                view.refreshBluetoothStatus()
            }
        }, PersonalBikeResponse::class.java))
    }

    /** The bike's position, battery, tags and today's riding. */
    fun loadMireBexData(showLoading: Boolean) {
        val requester = model ?: return
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.getBikeId()
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/personal/mireBex/info", params, showLoading, object : CommonUtils() {
            // Verbose errors are routed through onEvent, so both kinds show the same toast.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val bean = (data as MireBexResponse?)?.data ?: return
                // Stored before the view is updated, so sendCommand and loadOrderStatus use the
                // order number from this load.
                orderNo = bean.orderNo
                changeOrderNo = bean.changeOrderNo
                val location = bean.location
                // location is read as [longitude, latitude]: for [120.15, 30.28] the view gets
                // latitude 30.28 and longitude 120.15. A shorter or missing array leaves the map
                // as it is.
                if (location != null && location.size >= 2) {
                    view.updateLocation(location[1], location[0], bean.address)
                }
                view.setTitle(bean.name)
                view.showBikeImage(bean.imgUrl)
                view.updateCanDriveDistance(bean.batteryLevel, bean.extensionMileageText, bean.batteryLevelText)
                // showServiceTags is called once per tag; a null list calls it zero times.
                bean.tagList?.forEach { view.showServiceTags(it) }
                bean.todayRidingData?.let { view.showTodayRiding(it) }
            }
        }, MireBexResponse::class.java))
    }

    /** The user's personal bikes, for switching. */
    fun loadBikeList() {
        val requester = model ?: return
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/personal/bike/list", HashMap<String, Any?>(), true, object : CommonUtils() {
            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val bikes = (data as PersonalBikeResponse?)?.data ?: return
                view.setBikeList(bikes)
            }
        }, PersonalBikeResponse::class.java))
    }

    /**
     * Sends box instruction [operation] over the network; while it runs the bike data is polled
     * every 3 s so the screen follows the lock state.
     */
    fun sendCommand(operation: String, password: String?) {
        val requester = model ?: return
        // Options are disabled before sending and re-enabled on both the error and the result
        // path, so the user cannot stack instructions while one is in flight.
        view.setLastMessage(operation)
        view.setOptionEnabled(false)
        addDisposable(requester.operateBike(operation, view.getBikeId(), password, orderNo, null, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.setOptionEnabled(true)
                // A failed instruction also stops any polling left from an earlier one.
                stopPolling()
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                view.setOptionEnabled(true)
                view.showToast((data as SendBoxInstructResponse?)?.message)
                // Polling starts only after the server accepts the instruction, and the first
                // reload comes 3 seconds later.
                startPolling()
            }
        }))
    }

    /** The bike of this screen, as the order status query sends it. */
    val bikeInfo: Int
        get() = view.getBikeId()

    /**
     * Sends box instruction [operation] (e.g. "Q", the query after a command) for bike [bikeId]
     * without a dialog; when the bike answers, its data is reloaded.
     */
    fun loadOrderStatus(operation: String, bikeId: Int) {
        val requester = model ?: return
        // Sends no password and no volume, reuses orderNo, and passes false so no dialog shows.
        addDisposable(requester.operateBike(operation, bikeId, null, orderNo, null, false, object : CommonUtils() {
            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                loadMireBexData(false)
            }
        }))
    }

    private fun startPolling() {
        // Removing the old task first keeps a single chain alive; otherwise two calls in a row
        // would reload twice every 3 seconds.
        stopPolling()
        val task = object : Runnable {
            override fun run() {
                loadMireBexData(false)
                // The runnable reposts itself, so it runs every 3000 ms until stopPolling removes
                // it.
                handler.postDelayed(this, 3000L)
            }
        }
        pollingTask = task
        handler.postDelayed(task, 3000L)
    }

    fun stopPolling() {
        // Does nothing when no task is set; clearing the field lets the next startPolling begin
        // fresh.
        pollingTask?.let { handler.removeCallbacks(it) }
        pollingTask = null
    }

    /** Drops every running request and the polling. */
    fun cancelAll() {
        stopPolling()
        compositeDisposable?.clear()
    }

    /** Creates the paid battery change order for the chosen change option and starts paying it. */
    fun submitChangeOrder() {
        val requester = model ?: return
        val params = HashMap<String, Any?>()
        // All four values are read from the view at call time, so the chosen change option must be
        // set there first.
        params["bikeId"] = view.getBikeId()
        params["subType"] = view.getExchangeType()
        params["changeIndex"] = view.getChangeIndex()
        params["orderNo"] = view.getChangeOrderNo2()
        addDisposable(ApiRequest.postRequest(requester.activity, "/bike/knight/generate/pay/changeOrder", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val payData = (data as PayByOtherResponse?)?.data ?: return
                // Kept before handing over, so the later order status query knows which order to
                // check.
                payOrderNo = payData.orderNo
                view.handlePayByOther(payData)
            }
        }, PayByOtherResponse::class.java))
    }
}
