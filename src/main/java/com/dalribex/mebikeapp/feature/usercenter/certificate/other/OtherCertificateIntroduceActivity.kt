/*
 * Intro screen that labels the confirm button and, when it is tapped, opens
 * OtherCertificateInputDataActivity. Taps reach setViewClick through the base class's
 * debounceClick registration.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.OtherCertificateInputDataActivity
import com.mmuu.travel.client.R

class OtherCertificateIntroduceActivity : BaseActivity() {

    lateinit var confirmButton: TextView

    override fun getLayoutResId(): Int = R.layout.activity_other_certificate

    override fun initData(savedInstanceState: Bundle?) {
        confirmButton = findViewById(R.id.confirmButton)

        confirmButton.text = "提交资料"
        debounceClick(1, confirmButton)
    }

    override fun setViewClick(view: View) {
        // Compared by reference with the stored button; any other view passed here does nothing.
        if (view == confirmButton) {
            startActivity(Intent(this, OtherCertificateInputDataActivity::class.java))
        }
    }

    override fun isAdoptSelect(): Boolean = true

}
