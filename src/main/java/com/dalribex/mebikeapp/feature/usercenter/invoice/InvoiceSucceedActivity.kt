/*
 * Shows the page after an invoice has been requested successfully. Both buttons return to home,
 * and the left one then also opens the invoice history. Back presses are ignored, so the buttons
 * are the way out.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.util.IntentUtil
import kotlinx.android.synthetic.main.activity_invoice_success.*

class InvoiceSucceedActivity : BaseActivity() {
    override fun getLayoutResId() = R.layout.activity_invoice_success

    override fun isAdoptSelect() = true

    override fun initData(savedInstanceState: Bundle?) {
        // Both buttons send their taps to setViewClick.
        debounceClick(1, leftButtonTv)
        debounceClick(1, rightButtonTv)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            leftButtonTv -> {
                IntentUtil.backToHome(this)
                // Started after backToHome, so the history screen opens above home.
                startActivity(Intent(this, InvoiceHistoryActivity::class.java))
            }

            rightButtonTv -> {
                IntentUtil.backToHome(this)
            }
        }
    }

    fun goBack() {
        finish()
        // Closes this screen first, then returns home.
        IntentUtil.backToHome(this)
    }

    // Left empty so the system back button does nothing on this screen.
    override fun onBackPressed() {}
}
