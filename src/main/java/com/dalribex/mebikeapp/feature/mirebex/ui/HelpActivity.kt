/*
 * Shows a fixed layout under a title taken from resources, through BaseActivity's layout and title
 * hooks. initData has nothing to load, and goMe is the one way in for callers.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R

/**
 * Riding help page, opened from the recharge hint and the helmet dialog.
 */
class HelpActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_mirebex_help

    override fun getTitleText(): String = getString(R.string.mirebex_help_title)

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun goMe(context: Context) {
            context.startActivity(Intent(context, HelpActivity::class.java))
        }
    }
}
