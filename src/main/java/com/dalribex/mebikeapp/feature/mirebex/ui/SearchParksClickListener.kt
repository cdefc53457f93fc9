/*
 * On a throttled click, opens SearchParksActivity through the activity's cameraLauncher, so the
 * result is delivered back to that launcher.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.dalribex.mebikeapp.feature.area.searchparks.SearchParksActivity
import com.velnono.base.R.id

/**
 * 搜索网点点击监听器
 */
class SearchParksClickListener(
    private val view: LinearLayout,
    private val activity: MireBexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = view.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            val mIntent = Intent(activity, SearchParksActivity::class.java)
            // The click time is stored only after launching, so a second tap within one second
            // does not open another search screen.
            activity.cameraLauncher.launch(mIntent)
            view.setTag(id.view_click_tag, currentTime)
        }
    }
}
