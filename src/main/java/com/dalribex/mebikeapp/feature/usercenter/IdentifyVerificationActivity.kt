/*
 * Runs a real-name check screen where the user types an ID number. The confirm button turns on
 * once the field holds 15 or more characters. A click sends a public-key request whose
 * RSAPublicKeyResponse goes to an RsaEncryptCallback holding the trimmed ID number and an
 * IdentifyCallback. The phone number comes from the launching intent and goes to that callback
 * and, on success, to AppUtils. The result comes back through onVerifyResult, which shows a
 * success or a failure tips dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.RSAPublicKeyResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.widget.ClickIntervalTextView
import com.mmuu.travel.client.R
import app.util2.AppUtils
import app.config.RsaEncryptCallback
import identify.IdentifyCallback
import identify.IdentifyPresenter
import identify.IdentifyPresenterImpl
import identify.IdentifyView
import listener.DialogActionListener
import app.net.ApiRequest
import app.navigation.IntentNavigator
import app.navigation.ResourceUtils

/**
 * 实名认证页面
 */
open class IdentifyVerificationActivity : BaseActivity(), IdentifyView {

    /**
     * Bound in initData; reading it before then throws, because it is lateinit.
     */
    lateinit var idCardInput: EditText
    lateinit var confirmButton: ClickIntervalTextView
    /**
     * Read from the intent's phone extra. It stays null when the extra is absent and is passed on
     * as it is.
     */
    var phone: String? = null
    /**
     * Created in initData and used by setViewClick to send the request. It is separate from the
     * presenter field that setPresenter assigns.
     */
    lateinit var verifyPresenter: IdentifyPresenterImpl

    override fun getLayoutResId(): Int = R.layout.activity_identify_verification

    override fun initData(savedInstanceState: Bundle?) {
        backButton.setImageResource(R.mipmap.back_icon)
        
        // 初始化视图
        idCardInput = findViewById(R.id.idCardEditText)
        confirmButton = findViewById(R.id.confirmButton)
        
        phone = intent.getStringExtra("phone")
        
        // 监听输入变化
        idCardInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check counts raw characters, spaces included, but the value is trimmed
                // before it is sent. Enabling also swaps in the clickable background and text
                // colour, and the else branch restores the disabled look.
                if (s.length >= 15) {
                    confirmButton.isEnabled = true
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector)
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color))
                } else {
                    confirmButton.isEnabled = false
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background)
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        
        // Must exist before any confirm click, since setViewClick reads it without a check.
        verifyPresenter = IdentifyPresenterImpl(this, this)

        idCardInput.requestFocus()
        
        debounceClick(1, confirmButton)
    }

    /**
     * Load start, end and error cause no UI change on this screen.
     */
    override fun onLoadStart() {}

    override fun onLoadEnd() {}

    override fun onLoadError() {}

    override fun onVerifyResult(type: Int) {
        // Type 1 shows the success dialog (status 12), whose confirm button opens the main page; any
        // other type shows the failure dialog (status 13).
        if (type == 1) {
            val dialog = CommonTipsDialog()
            val bundle = Bundle()
            bundle.putInt("status", 12)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "succeed")
            dialog.listener = object : DialogActionListener() {
                override fun onConfirm() {
                    IntentNavigator.openMainPage(this@IdentifyVerificationActivity)
                }
            }
            // This runs as soon as the success dialog is shown, not when it is confirmed, and it
            // gets the phone even if that is null.
            AppUtils.onIdentityVerified(phone)
        } else {
            val dialog = CommonTipsDialog()
            val bundle = Bundle()
            bundle.putInt("status", 13)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "fail")
        }
    }

    override fun setPresenter(presenter: BasePresenter2) {
        // The cast throws ClassCastException if the presenter is not an IdentifyPresenter.
        this.presenter = presenter as IdentifyPresenter
    }

    override fun isAdoptSelect(): Boolean = true

    override fun setViewClick(view: View) {
        // Only the confirm button is handled; clicks on other views do nothing.
        if (view == confirmButton) {
            val presenter = verifyPresenter
            val phone = this.phone
            // Whitespace around the ID number is trimmed before it is sent.
            val idCard = idCardInput.text.toString().trim()
            val callback = IdentifyCallback(presenter, phone)
            val activity = presenter.activity
            // The request's returned disposable is added to the presenter. The request passes null
            // as its third argument, and the response type is RSAPublicKeyResponse.
            presenter.addDisposable(
                ApiRequest.request(
                    activity,
                    "/bike/add/real/name/rsa/pre",
                    null,
                    true,
                    RsaEncryptCallback(callback, idCard),
                    RSAPublicKeyResponse::class.java
                )
            )
        }
    }
}
