/*
 * Closes the confirm-renew screen when the back image is tapped, dropping further taps within one
 * second so that a quick double tap calls finish only once.
 */
package com.dalribex.energy.ui.renew.confirm

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import android.widget.ImageView
import com.velnono.base.R

class ConfirmRenewBackClickListener(val view: ImageView, val activity: ConfirmRenewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            activity.finish()

            view.setTag(viewId, currentTime)
        }
    }
}
