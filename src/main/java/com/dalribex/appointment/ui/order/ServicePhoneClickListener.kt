/*
 * Opens the dialer prefilled with the service number read from shared preferences under
 * "servicePhone", guarded by the same one-second tap window stored in the view's tag.
 */
package com.dalribex.appointment.ui.order

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.velnono.base.R
import prefs.SpUtils

internal class ServicePhoneClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            val servicePhone = SpUtils.getString("servicePhone")
            // ACTION_DIAL only fills the number into the dialer and the user still places the
            // call, so no call permission is needed.
            activity.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${servicePhone}")
                )
            )
            view.setTag(viewClickTag, currentTimeMillis)
        }

    }

}
