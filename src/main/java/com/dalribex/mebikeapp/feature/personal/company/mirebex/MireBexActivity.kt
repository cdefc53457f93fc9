package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.content.Intent
import android.os.Bundle
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils
import app.util.CommonUtils

class MireBexActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_framlayout

    override fun initData(savedInstanceState: Bundle?) {
        val fragment = PersonalMireBexFragment()
        // This sets intentType to 0 before the extras go to the fragment, replacing any value the
        // caller sent.
        intent.putExtra("intentType", 0)
        // setArguments: BaseFragmentNew has its own public field named arguments, which a Kotlin
        // assignment would set instead (onActivityCreated then overwrites it with getArguments()).
        fragment.setArguments(intent.extras)
        CommonUtils.addFragment(supportFragmentManager, fragment, R.id.frameLayout)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the Activity's intent is replaced. The fragment's arguments were copied when it was
        // created and stay as they were.
        setIntent(intent)
    }


    override fun onBackPressed() {
        // Back presses that come too fast, as judged by isFastClick, are ignored.
        if (!ResourceUtils.isFastClick()) {
            super.onBackPressed()
        }
    }
}
