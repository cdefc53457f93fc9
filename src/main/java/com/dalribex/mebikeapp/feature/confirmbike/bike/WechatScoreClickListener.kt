/*
 * Calls the activity view model's openWechatScore when the image is clicked. It accepts at most
 * one click per second, using a time kept in the image's tag.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.view.View
import android.widget.ImageView
import com.velnono.base.R

class WechatScoreClickListener(
    private val view: ImageView,
    private val activity: BikeConfirmUseActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val time = System.currentTimeMillis()
        if (time - lastClickTime > 1000) {
            activity.viewModel.openWechatScore()
            view.setTag(R.id.view_click_tag, time)
        }
    }


}
