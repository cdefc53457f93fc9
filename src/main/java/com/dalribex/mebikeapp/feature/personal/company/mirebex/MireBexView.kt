/*
 * Declares what the presenter and the callback classes need from the personal use-bike screen:
 * getters for the current bike and the user's choices, plus setters and dialogs for the results.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * View side of the personal use-bike screen (PersonalMireBexFragment).
 */
interface MireBexView {
    /**
     * Sent as bikeId in every request of the presenter, and matched against the bike list in
     * loadBikeInfo.
     */
    fun getBikeId(): Int

    fun getOperateMode(): Int

    fun getExchangeType(): Int

    fun getChangeIndex(): Int

    fun getChangeBatteryId(): Long

    fun getChangeOrderNo2(): String

    /**
     * SetVolumeCallback multiplies this by 100 and truncates, so 0.357 becomes volume 35.
     */
    fun getVolumeRatio(): Double

    fun getBluetoothLog(): BluetoothLogNewResponse

    /**
     * Null is allowed, and callers reach it with a safe call.
     */
    fun getBluetoothDialog(): BluetoothConectOrOperationDialog?

    fun isBleKeyMode(): Boolean

    fun isBleConnected(): Boolean

    fun updateLocation(latitude: Double, longitude: Double, address: String?)

    /**
     * The presenter passes false before an instruction is sent, and true once the instruction is
     * answered or fails.
     */
    fun setOptionEnabled(flag: Boolean)

    fun setLastMessage(message: String?)

    fun setTitle(desc: String?)

    fun setVolumeEnabled(volumeRatioFlag: Boolean)

    fun setBikeList(mData: ArrayList<PersonalBikeResponse.DataBean>)

    fun setRechargeData(rechargeData: RechargeCompleteResponse.DataBean?)

    fun showBikeImage(url: String?)

    /**
     * Called once per tag of a load, not once per load.
     */
    fun showServiceTags(bean: MireBexResponse.DataBean.TagListBean)

    fun showTodayRiding(bean: MireBexResponse.DataBean.TodayRidingDataBean)

    fun updateCanDriveDistance(i: Int, range: String?, desc: String?)

    fun updateSignalStatus(gprsLevel: Int, gpsLevel: Int, keyReady: Boolean, keyMode: Boolean)

    fun refreshBluetoothStatus()

    fun reconnectBle()

    fun onBleReady()

    fun onBikeChanged(bikeId: Int)

    fun onPayFinished()

    fun handlePayByOther(bean: PayByOtherResponse.DataBean?)

    fun payWithWechat(bean: PayByOtherResponse.DataBean?)

    fun showBluetoothDialog(type: Int)

    fun showBluetoothUnsupported()

    fun showOperateFailed()

    fun showSubmitSuccessDialog()

    fun showLoading()

    fun dismissLoading()

    fun showToast(s: String?)
}
