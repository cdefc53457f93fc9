/*
 * Handles a tap on one home menu entry, acting on at most one tap per second. An accepted tap
 * hands OpenMenuPageRunnable, built with this listener's menu data, to AppUtils.runChecked on the
 * fragment's activity.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.entity.peoplego.home.PeopleGoHomeMenuData
import com.velnono.base.R.id.view_click_tag

class ShareMenuItemClickListener(
    val view: ConstraintLayout,
    val fragment: PeopleGoHomeShareFragment,
    val menuData: PeopleGoHomeMenuData
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // A detached fragment makes requireActivity throw; runCatching drops that, and the tap
            // is still stamped.
            runCatching {
                AppUtils.runChecked(
                    fragment.requireActivity(),
                    OpenMenuPageRunnable(menuData, fragment)
                )
            }
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
