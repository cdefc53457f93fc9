/*
 * Runs the appeal network calls in viewModelScope and publishes their results through LiveData.
 * Each call shows loading, sends a String map, and hides loading. It then branches on the response
 * code: -3 sends the app to its start screen, 200 updates LiveData, and any other code shows the
 * server message if there is one. Both post methods share appealResult.
 */
package com.dalribex.mebikeapp.feature.appeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import app.ui.AppUtils

class AppealViewModel : BaseViewModel() {
    /**
     * Updated only on a 200 response with non-null data, so a failed reload keeps the previous
     * list.
     */
    val appealReasonList = MutableLiveData<List<AppealReasonResponse.DataBean>>()
    /**
     * Holds the server message from either post call on success. Observers cannot tell which call
     * produced it.
     */
    val appealResult = MutableLiveData<String>()

    /**
     * 获取申诉原因
     */
    fun getAppealReason() {
        viewModelScope.launch {
            showLoading()
            val paramMap = LinkedHashMap<String, String>()
            // The reason list request sends no parameters.
            val response = HttpRequestHelper.requestAlternate(
                "/bike/search/appeal/reason",
                AppealReasonResponse.DataBean::class.java,
                paramMap
            )
            // Runs before the code check, so loading ends on every response code.
            hideLoading()

            when (response.code) {
                -3 -> {
                    // On -3 neither LiveData is touched.
                    val mContext = CommonApplication.getInstance()
                    mContext.openStartScreen()
                }

                200 -> {
                    (response.data as ArrayList<AppealReasonResponse.DataBean>?)?.let {
                        appealReasonList.setValue(it)
                    }
                }

                else -> {
                    // Failures with a null or empty message are dropped silently.
                    if (!response.message.isNullOrEmpty()) {
                        util.reportResultMessage(
                            response, RetrofitHelper.getInstance().context
                        )
                    }
                }
            }
        }
    }

    /**
     *  发起申诉
     */
    fun postAppealReport(
        orderNo: String, reasonId: Int, reason: String, advice: String, imagesURL: String
    ) {
        viewModelScope.launch {
            showLoading()
            val paramMap = LinkedHashMap<String, String>()
            //订单编号
            paramMap["orderNo"] = orderNo
            //申诉原因id
            paramMap["reasonId"] = "$reasonId"
            //申诉原因
            paramMap["reason"] = reason
            //申诉内容
            paramMap["content"] = advice
            //申诉图片
            paramMap["imagesURL"] = imagesURL
            val apiResponse = HttpRequestHelper.request(
                "/bike/order/appeal/v2",
                String::class.java,
                paramMap
            )
            hideLoading()

            when (apiResponse.code) {
                -3 -> {
                    val context = CommonApplication.getInstance()
                    context.openStartScreen()
                }

                // The response message is published on success.
                200 -> appealResult.setValue(apiResponse.message)
                else -> {
                    if (!apiResponse.message.isNullOrEmpty()) {
                        util.reportResultMessage(
                            apiResponse, RetrofitHelper.getInstance().context
                        )
                    }
                }
            }
        }
    }

    /**
     * 发起预约申诉
     */
    fun postAppointmentReport(
        orderNo: String, advice: String, imagesURL: String
    ) {
        viewModelScope.launch {
            showLoading()
            val paramMap = LinkedHashMap<String, String>()
            //订单编号
            paramMap["preOrderNo"] = orderNo
            //申诉内容
            paramMap["appealReason"] = advice
            //申诉图片
            paramMap["imagesUrl"] = imagesURL
            val apiResponse = HttpRequestHelper.request(
                "/bike/hailing/orderAppeal",
                String::class.java,
                paramMap
            )
            hideLoading()

            when (apiResponse.code) {
                -3 -> {
                    val context = CommonApplication.getInstance()
                    context.openStartScreen()
                }

                // Success writes to the same appealResult as postAppealReport.
                200 -> appealResult.setValue(apiResponse.message)
                else -> {
                    if (!apiResponse.message.isNullOrEmpty()) {
                        util.reportResultMessage(
                            apiResponse, RetrofitHelper.getInstance().context
                        )
                    }
                }
            }
        }
    }
}
