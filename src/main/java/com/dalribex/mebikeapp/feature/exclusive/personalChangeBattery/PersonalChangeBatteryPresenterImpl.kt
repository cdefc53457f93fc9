/*
 * Lets the battery compartment screen open and close the bike's compartment and learn the bike's
 * Bluetooth name. start asks the bike-list endpoint for the view's bike and caches its Bluetooth
 * name for getDeviceName. submit sends the instruction through ActivityHelper, and its reply
 * callback reads a flag that requestStatus sets. So requestStatus must run after submit and before
 * the reply arrives.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import android.app.Activity
import app.bike.area.ActivityHelper
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse

/**
 * Opens and closes the battery compartment of the view's bike through box instructions.
 */
class PersonalChangeBatteryPresenterImpl(
    private val activity: Activity,
    private val view: PersonalChangeBatteryContract.PersonalChangeBatteryView
) : BasePresenter(activity), PersonalChangeBatteryContract.PersonalChangeBatteryPresenter {

    private val helper = ActivityHelper(activity)
    /**
     * Stays null until start's reply arrives, and also stays null if no listed bike matches.
     */
    private var deviceName: String? = null
    private var lastOperation = ""
    private var statusRequested = false

    init {
        view.setPresenter(this)
    }

    override fun start() {
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.getBikeId()
        addDisposable(ApiRequest.postRequest(activity, "/bike/personal/bike/list", params, false, object : CommonUtils() {
            override fun onResult(data: Any?) {
                // A null reply or null list returns early and leaves deviceName unchanged.
                val bikes = (data as PersonalBikeResponse?)?.data ?: return
                deviceName = bikes.firstOrNull { it.bikeId == view.getBikeId() }?.bluetoothName
            }
        }, PersonalBikeResponse::class.java))
    }

    override fun submit(operation: String) {
        lastOperation = operation
        // Cleared on every send so that a request made for an earlier instruction does not show
        // tips for this one.
        statusRequested = false
        addDisposable(helper.sendBoxInstruct(operation, view.getBikeId(), null, null, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // Routes verbose replies to onEvent, so both kinds only show their message.
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                val response = data as SendBoxInstructResponse?
                AppUtils.showMessage(response?.message)
                // A reply with data means the box took the instruction, as for the other box commands.
                if (statusRequested && response?.data != null) {
                    // Uses the operation captured by this submit call, not lastOperation, which a
                    // later submit may already have replaced.
                    view.showLeftRightTips(operation, null)
                }
            }
        }))
    }

    override fun requestStatus() {
        // The tips wait for the open instruction's reply (see submit); a failed one shows none.
        statusRequested = lastOperation == "H"
    }

    override fun getDeviceName(): String? = deviceName
}
