/*
 * Final page for company users after payment. Its finish button goes to the main screen through
 * ActivityNavigator, and back presses are swallowed, so that button is the only way out.
 */
package com.dalribex.mebikeapp.feature.pay.succeed

import android.os.Bundle
import android.widget.TextView

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import app.navigation.ActivityNavigator

/**
 * 公司用户 完成页面
 */
class CompanyFinishActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_company_order_finish

    override fun initData(savedInstanceState: Bundle?) {
        val finishButton = findViewById<TextView>(R.id.finishButton)
        finishButton.setOnClickListener {
            ActivityNavigator.navigateToMain(this)
        }
    }

    override fun onBackPressed() {
        // back press is ignored on this page
    }
}
