/*
 * Runs the phone step of adding a relative account. It normalises and checks the typed number,
 * posts it to the send-code endpoint with type 1, and on success records the send time on the host
 * activity. It then hands the number to the PhoneStepListener, which shows the code step. The
 * listener must be set with setStepListener before the tap, or the request succeeds but the screen
 * stays on this step.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.listener.PhoneStepListener
import com.mmuu.travel.client.R
import com.velnono.network.data.BaseResponse
import screen.ScreenUtils

/**
 * First step of adding a relative account: the relative's phone number. Sending the SMS code
 * moves on to the code step through the [PhoneStepListener].
 */
class InputCodeFragment : BaseFragment() {

    private var stepListener: PhoneStepListener? = null
    /**
     * Both views are lateinit and assigned in initData, so initData must run before onViewInit or
     * reading them throws.
     */
    private lateinit var phoneEditText: EditText
    private lateinit var nextButton: TextView

    override fun getLayoutResId(): Int = R.layout.fragment_input_relative_phone

    fun setStepListener(listener: PhoneStepListener?) {
        stepListener = listener
    }

    override fun initData(savedInstanceState: Bundle?) {
        phoneEditText = rootView.findViewById(R.id.phoneEditText)
        nextButton = rootView.findViewById(R.id.nextButton)
        debounceClick(1, nextButton)
    }

    override fun onViewInit(view: View) {
        if (view.id != R.id.nextButton) return
        // Spaces are stripped and only the length is checked: "138 0000 0000" becomes an
        // 11-character string and passes, while 10 or 12 characters stop with a message and send
        // nothing.
        val phone = phoneEditText.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            AppUtils.showMessage("请输入正确的手机号")
            return
        }
        val params = HashMap<String, Any?>()
        params["mobile"] = phone
        params["type"] = 1
        ApiRequest.postRequest(activity, "/bike/familyCard/sendCode", params, true, object : CommonUtils() {
            // Forwarding to onEvent makes both failure paths show the server message the same way.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                // If the host is not AddRelativeAccountActivity, editType and timeOver are
                // skipped, but the number is still stored and the step still advances.
                val host = activity as? AddRelativeAccountActivity
                host?.editType = 1
                host?.timeOver = System.currentTimeMillis()
                // The code step shows the number it was sent to.
                ScreenUtils.MOBILE = phone
                stepListener?.showConfirmStep(phone, 1)
            }
        }, BaseResponse::class.java)
    }
}
