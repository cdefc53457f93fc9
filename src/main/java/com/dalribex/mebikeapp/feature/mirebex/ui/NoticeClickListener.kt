/*
 * Opens the detail page for the view model's current top notice when the notice image is clicked,
 * ignoring repeat clicks within one second.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import app.navigation.IntentNavigator

/**
 * 公告点击监听器
 */
class NoticeClickListener(
    val view: ImageView,
    val activity: MireBexActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val tagId = R.id.view_click_tag
        val lastClickTime = view.getTag(tagId) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        
        if (currentTimeMillis - lastClickTime > 1000) { // 防抖1秒
            // With no notice loaded the click does nothing, yet the tag is still set and the
            // one-second wait still starts.
            if (activity.viewModel().topNoticeLiveData.value != null) {
                IntentNavigator.openNoticeDetail(activity, activity.viewModel().topNoticeLiveData.value!!)
            }
            view.setTag(tagId, currentTimeMillis)
        }
    }
}
