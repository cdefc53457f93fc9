/*
 * Shows a shared payment-success page whose two action buttons depend on an intentType extra.
 * Launcher.start first finishes every activity in ActivityStack except MainActivity540, then opens
 * this page. initData labels the buttons for type 2 (ride) or type 3 (bind a relative account),
 * and setViewClick sends each tap to the main screen and then to the matching target.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.util.ActivityStack
import com.dalribex.mebikeapp.util.IntentUtil

/**
 * Desc 通用支付成功页面
 */
class CommonSuccessActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Callers obtain these values through getTypeRide and getTypeBindRelative and pass them to
         * start as intentType.
         */
        private val typeRide = 2 // 有卡券 立即用车
        private val typeBindRelative = 3 // 绑定亲友号

        fun start(context: Context, intentType: Int) {
            ActivityStack.getInstance().finishAllExcept(MainActivity540::class.java)
            val intent = Intent(context, CommonSuccessActivity::class.java)
                .putExtra("intentType", intentType)
            context.startActivity(intent)
        }

        fun getTypeRide(): Int {
            return typeRide
        }

        fun getTypeBindRelative(): Int {
            return typeBindRelative
        }
    }

    /**
     * Defaults to 1, which matches neither type, so the two buttons keep their layout text and
     * only toMainButton reacts to a tap.
     */
    private var intentType = 1

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            intentType = intent.getIntExtra("intentType", 1)
        }
        if (intentType == typeRide) {
            findViewById<TextView>(R.id.leftButtonTv).text = "查看我的卡券"
            findViewById<TextView>(R.id.rightButtonTv).text = "立即用车"
        } else if (intentType == typeBindRelative) {
            findViewById<TextView>(R.id.leftButtonTv).text = "查看我的卡券"
            findViewById<TextView>(R.id.rightButtonTv).text = "绑定亲友账号"
        }

        // Each view registered through debounceClick has its taps routed to setViewClick.
        debounceClick(1, findViewById<TextView>(R.id.leftButtonTv))
        debounceClick(1, findViewById<TextView>(R.id.rightButtonTv))
        debounceClick(1, findViewById<TextView>(R.id.toMainButton))
    }

    override fun setViewClick(v: View?) {
        if (v == findViewById<TextView>(R.id.toMainButton)) {
            IntentUtil.toMainActivity(this)
        } else if (v == findViewById<TextView>(R.id.leftButtonTv)) {
            if (intentType == typeRide || intentType == typeBindRelative) {
                // The target page is started after the main screen, so it opens above it.
                IntentUtil.toMainActivity(this)
                IntentUtil.toMyCoupons(this)
            }
        } else if (v == findViewById<TextView>(R.id.rightButtonTv)) {
            if (intentType == typeRide) {
                IntentUtil.toMainActivity(this)
                IntentUtil.toMireBexNow(this, 1)
            } else if (intentType == typeBindRelative) {
                IntentUtil.toMainActivity(this)
                AddRelativeAccountActivity.start(this)
            }
        }
    }

    /**
     * Empty and never calls super, so the back key does nothing and the buttons are the only way
     * off this page.
     */
    override fun onBackPressed() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_common_pay_success
    }
}
