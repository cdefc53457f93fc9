/*
 * Shows a fixed layout under a title taken from resources, through BaseActivity's layout and title
 * hooks. initData has nothing to load, and goMe is the static way in for callers.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R

/**
 * Page for a helmet that was not put back, opened from the helmet fee dialog.
 */
class SelectHelmetActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_select_helmet

    override fun getTitleText(): String = getString(R.string.select_helmet_title)

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun goMe(context: Context) {
            context.startActivity(Intent(context, SelectHelmetActivity::class.java))
        }
    }
}
