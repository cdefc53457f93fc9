/*
 * Opens the view model's bigNotice when its image is tapped, using the same one-second throttle
 * stored in the image's tag.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import app.navigation.ActivityNavigator

class NoticeOneClickListener(
    private val view: ImageView,
    private val activity: PayFinishActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // Ignore repeated clicks within one second
        if (currentTimeMillis - lastClickTime > 1000L) {
            // If no big notice has arrived yet, the tap opens nothing but still records its time,
            // so taps in the next second are ignored.
            activity.viewModel.bigNotice.value?.let {
                ActivityNavigator.openNotice(activity, it)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
