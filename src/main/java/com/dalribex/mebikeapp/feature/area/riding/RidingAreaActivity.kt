/*
 * Hosts the riding-area page. initData creates the fragment with the launch extras, keeps a
 * reference to it and adds it to contentLayout through CommonUtils.addFragment. That reference is
 * later used to forward activity results and to answer isScanReady.
 */
package com.dalribex.mebikeapp.feature.area.riding

import android.os.Bundle
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R

/**
 * Host of the riding-area page: puts a RidingAreaFragment, with this activity's extras as its
 * arguments ("intentType", and "latitude"/"longitude" for type 3), into the content area.
 */
class RidingAreaActivity : BaseActivity() {

    private var fragment: RidingAreaFragment? = null

    override fun getLayoutResId(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        val page = RidingAreaFragment()
        // Missing extras give an empty Bundle, so the fragment always has arguments to read.
        page.arguments = intent.extras ?: Bundle()
        fragment = page
        CommonUtils.addFragment(supportFragmentManager, page, R.id.contentLayout)
    }

    /** The scan button acts only once the page and its presenter are set up. */
    fun isScanReady(): Boolean = fragment?.isAdded == true && !isFinishing

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the search page is started from the activity, so its result is handed to the page
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
