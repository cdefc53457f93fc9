package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract.ConversionPresenter
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract.ConversionView
import com.velnono.network.data.BaseResponse

/**
 * Sends the conversion of the entered amount; a success shows the server's message and closes
 * the screen.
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
        addDisposable(ApiRequest.postRequest(activity, "/join/conversionCoin/convert", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                AppUtils.showMessage((data as BaseResponse?)?.message)
                activity.finish()
            }
        }, BaseResponse::class.java))
    }
}
