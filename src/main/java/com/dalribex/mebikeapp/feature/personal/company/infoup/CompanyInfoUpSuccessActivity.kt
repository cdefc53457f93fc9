/*
 * Shows the confirmation after an enterprise order is submitted. Its only action opens
 * MyOrdersNewActivity with goPage 1 and then finishes this page, so going back from the order list
 * does not return here.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.mmuu.travel.client.R

class CompanyInfoUpSuccessActivity : BaseActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    lateinit var checkOrderView: TextView

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_company_infoup_success
    }

    /**
     * checkOrderView is lateinit and is compared by identity in setViewClick, so it must be
     * assigned here before any click is handled.
     */
    override fun initData(savedInstanceState: Bundle?) {
        checkOrderView = findViewById(R.id.checkOrderTv)
        debounceClick(1, checkOrderView)
    }

    override fun setViewClick(v: View) {
        when (v) {
            //查看我的订单
            checkOrderView -> {
                startActivity(
                    Intent(this@CompanyInfoUpSuccessActivity, MyOrdersNewActivity::class.java).apply {
                        putExtra("goPage", 1)
                    })
                finish()
            }
        }
    }
}
