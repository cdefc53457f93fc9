/*
 * Debounces taps to one per second and calls ActivityNavigator.openPage with the holder's type;
 * holder.context must be a FragmentActivity, or the cast throws.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velnono.base.R
import app.navigation.ActivityNavigator

class OpenPageClickListener(
    val view: View, val holder: AppointmentPageHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000) {
            ActivityNavigator.openPage(holder.context as FragmentActivity, holder.type)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
