/*
 * Runs OpenUseCarRunnable through AppUtils.runChecked on the fragment's activity, but only when
 * the tap comes more than a second after the last accepted one.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.velnono.base.R.id.view_click_tag

class ShareOpenPageClickListener(val view: TextView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // Errors, including requireActivity on a detached fragment, are caught here, and the
            // tap is still timestamped.
            runCatching {
                AppUtils.runChecked(
                    fragment.requireActivity(),
                    OpenUseCarRunnable(fragment)
                )
            }
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
