/*
 * Confirmation screen after a submission; its confirm button returns RESULT_OK with an empty
 * Intent to whoever launched it, then closes.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R

class TeasingSuccessActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_teasing_success

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            this@TeasingSuccessActivity.finish()
        }
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }
}
