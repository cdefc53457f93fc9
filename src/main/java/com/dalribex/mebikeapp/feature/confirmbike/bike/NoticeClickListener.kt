/*
 * Opens the notice detail screen for its notice when the image is clicked, ignoring clicks that
 * come within one second of the last accepted one.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.view.View
import android.widget.ImageView
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.velnono.base.R

class NoticeClickListener(
    private val view: ImageView,
    private val activity: BikeConfirmUseActivity,
    private val notice: NoticeResponse.DataBean.NoticeVosBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The last accepted click time is kept in the image's tag. A missing or non-Long tag reads
        // as 0, so the first click always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val time = System.currentTimeMillis()
        if (time - lastClickTime > 1000) {
            ActivityNavigator.openNoticeDetail(activity, notice)
            view.setTag(R.id.view_click_tag,time)
        }
    }

}
