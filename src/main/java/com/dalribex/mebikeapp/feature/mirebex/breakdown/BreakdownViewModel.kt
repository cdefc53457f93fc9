/*
 * Sends a box instruction for a bike and turns the reply into screen effects. sendBoxInstruct
 * shows loading and calls requestBoxInstruct, which sends the operation and bike id to the
 * instruct endpoint through netRequest. It then hides loading and branches on the result code.
 * Only a successful "HL" request reaches the activity, through event.
 */
package com.dalribex.mebikeapp.feature.mirebex.breakdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velnono.common.CommonApplication
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import app.ui.ResultUtils
import app.util2.AppUtils

class BreakdownViewModel : BaseViewModel() {
    // 页面事件: helmet_open_succeed
    val event = MutableLiveData<String>()

    // The page sends its own operation codes (A, B, HL), which BoxInstructEnum does not list.
    private suspend fun requestBoxInstruct(operation: String, bikeId: Int) = netRequest {
        // The map values are strings, so bikeId is converted with toString.
        HttpRequestHelper.request(
            "/bike/send/box/instruct",
            SendBoxInstructResponse.DataBean::class.java,
            mutableMapOf("operation" to operation, "bikeId" to bikeId.toString())
        )
    }

    /**
     * 开锁、关锁接口请求
     */
    fun sendBoxInstruct(bikeId: Int, operation: String) {
        viewModelScope.launch {
            showLoading()
            requestBoxInstruct(operation, bikeId).also { result ->
                hideLoading()
                // Code -3 calls openStartScreen. Code 200 either signals the helmet or shows the
                // reply message. Any other code is reported only when it carries a message, so a
                // failure with no message shows nothing.
                when (result.code) {
                    -3 -> {
                        CommonApplication.openStartScreen()
                    }

                    200 -> {
                        if (operation == "HL") {
                            // LiveData keeps this value, so a new observer, such as one created
                            // after the activity is recreated, receives it again.
                            event.value = "helmet_open_succeed"
                        } else {
                            AppUtils.showToast(result.message)
                        }
                    }

                    else -> {
                        if (!result.message.isNullOrEmpty()) {
                            ResultUtils.reportResultMessage(
                                result,
                                RetrofitHelper.getInstance().context
                            )
                        }
                    }
                }
            }

        }
    }
}
