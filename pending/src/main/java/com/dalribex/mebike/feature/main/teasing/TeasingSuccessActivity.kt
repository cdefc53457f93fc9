/*
 * Shows a confirmation page after a complaint is sent, with a toolbar and a confirm button that
 * closes the activity.
 */
package com.dalribex.mebike.feature.main.teasing

import android.os.Bundle
import android.widget.TextView

import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity

/**
 * 吐槽后显示的页面
 *
 */
class TeasingSuccessActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_teasing_success
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val confirm = findViewById<TextView>(R.id.confirmButton)
        // Finishing returns to whichever screen started this one.
        confirm.setOnClickListener {
            finish()
        }
    }

}
