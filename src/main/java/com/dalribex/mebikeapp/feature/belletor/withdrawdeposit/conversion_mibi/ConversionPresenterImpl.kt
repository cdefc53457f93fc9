package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi

import android.app.Activity
import app.net.ApiRequest
import app.base.ActivityPresenter
import app.transfer.TransferCallback
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract.ConversionPresenter
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract.ConversionView
import com.velnono.network.data.BaseResponse

/**
 * Sends the conversion of the entered amount; TransferCallback reports the success and closes the
 * screen (and the wallet when the screen was opened from it, intentType 1).
 */
class ConversionPresenterImpl(private val activity: Activity, private val view: ConversionView) :
    BasePresenter(activity), ConversionPresenter {

    init {
        view.setPresenter(this)
    }

    override fun confirmConversion() {
        val amount = view.getConversionAmount()
        if (amount <= 0) {
            AppUtils.showMessage("请输入转换金额")
            return
        }
        val params = HashMap<String, Any?>()
        params["amount"] = amount
        addDisposable(ApiRequest.postRequest(activity, "/join/conversionCoin/convert", params, true,
            TransferCallback(ActivityPresenter(activity), activity.intent.getIntExtra("intentType", 0)),
            BaseResponse::class.java))
    }
}
