/*
 * Opens the service dialog when the image is clicked, passing the city code, city name and
 * coordinates held in AppSession. Clicks within one second of the last accepted one are dropped.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.view.View
import android.widget.ImageView
import app.navigation.ActivityNavigator
import com.velnono.base.R
import session.AppSession

class ServiceDialogClickListener(private val view: ImageView, private val activity: BikeConfirmUseActivity):View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val time = System.currentTimeMillis()
        if (time - lastClickTime > 1000) {
         ActivityNavigator.openServiceDialog(
                activity,
                3,
                AppSession.cityCode,
                AppSession.cityName,
                AppSession.latitude,
                AppSession.longitude
            )
            // The time is stored only after the dialog opens, so rejected clicks don't push the
            // one-second window forward.
            view.setTag(R.id.view_click_tag, time)
        }
    }

}
