/*
 * Shows a purchase-success page with two exits: back to the main screen, or on to the order
 * details. Both Launcher.start forms finish every activity in ActivityStack except MainActivity540
 * before they open this page. initData reads orderNo and plateNo back from the extras and
 * registers the two buttons. setViewClick then passes those values to
 * ShoppingOrderDetailsActivity.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.util.ActivityStack
import com.dalribex.mebikeapp.util.IntentUtil

/**
 * Desc 购买成功页面
 */
class PaySuccessActivity : BaseActivity() {

    companion object Launcher {
        /**
         * When the caller omits plateNo it defaults to empty text.
         */
        fun start(context: Context, orderNo: String, plateNo: String? = "") {
            ActivityStack.getInstance().finishAllExcept(MainActivity540::class.java)
            val intent = Intent(context, PaySuccessActivity::class.java)
                .putExtra("orderNo", orderNo)
                .putExtra("plateNo", plateNo)
            context.startActivity(intent)
        }

        /**
         * Form used after a shop order payment (app/shopping/orderdetails): the page shows the order only,
         * so the pay ids travel as extras for later use.
         */
        fun start(context: Context, orderNo: String?, payOrderId: Any?, payMethod: Any?, orderType: Any?) {
            ActivityStack.getInstance().finishAllExcept(MainActivity540::class.java)
            val intent = Intent(context, PaySuccessActivity::class.java)
                .putExtra("orderNo", orderNo ?: "")
                .putExtra("plateNo", "")
                .putExtra("payOrderId", payOrderId?.toString())
                .putExtra("payMethod", payMethod?.toString())
                .putExtra("orderType", orderType?.toString())
            context.startActivity(intent)
        }
    }

    private var orderNo = ""
    private var plateNo: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            // A missing or null orderNo becomes empty text, while plateNo may stay null and is
            // passed on as it is.
            orderNo = intent.getStringExtra("orderNo") ?: ""
            plateNo = intent.getStringExtra("plateNo")
        }

        // Taps on both buttons are routed to setViewClick through debounceClick.
        debounceClick(1, findViewById<TextView>(R.id.toMainButtonTv))
        debounceClick(1, findViewById<TextView>(R.id.toOrdersButtonTv))
    }

    override fun setViewClick(v: View?) {
        if (v == findViewById<TextView>(R.id.toMainButtonTv)) {
            IntentUtil.toMainActivity(this)
        } else if (v == findViewById<TextView>(R.id.toOrdersButtonTv)) {
            // Opens the details for the order number and plate number received when this page
            // started.
            ShoppingOrderDetailsActivity.start(this, orderNo, plateNo)
        }
    }

    /**
     * Empty and never calls super, so the back key is ignored on this page.
     */
    override fun onBackPressed() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_success
    }
}
