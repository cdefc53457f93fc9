/*
 * Hosts `AboutExclusiveFragment` inside a frame layout. `Launcher.start` opens this screen with a
 * `jumpType` extra. `initData` hands the intent's extras to the fragment as its arguments, with
 * `jumpType` overwritten to 2.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R
import app.util.CommonUtils

class AboutExclusiveAct : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_framlayout
    }

    object Launcher {
        fun start(activity: Context, integer: Int?) {
            Intent().apply {
                // `integer` may be null and is stored as given.
                putExtra("jumpType", integer)
                setClass(activity, AboutExclusiveAct::class.java)
                activity.startActivity(this)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        val fragmentDefault = AboutExclusiveFragment.defaultValue
        val fragment: Fragment = AboutExclusiveFragment()
        val extras = intent.extras
        // When the intent has no extras, `extras` is null, so the fragment gets null arguments and
        // no `jumpType` of 2.
        extras?.putInt("jumpType", 2)
        fragment.arguments = extras
        CommonUtils.addFragment(supportFragmentManager, fragment, R.id.frameLayout)
    }
}
