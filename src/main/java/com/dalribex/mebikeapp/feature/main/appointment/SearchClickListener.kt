/*
 * Handles the panel's search button: after a one-second debounce, it copies the shown bike's
 * details into AppSession and opens the map for that bike's operate area.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import androidx.cardview.widget.CardView
import com.velnono.base.R
import com.velnono.common.data.BikeTypeEnum
import session.AppSession
import app.navigation.ActivityNavigator

class SearchClickListener(
    private val view: View, private val page: AppointmentPageView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // ignore repeated clicks within one second
        if (now - lastClickTime > 1000) {
            val details = page.bikeDetails
            // Before showBikeDetails has run there are no details, and a tap only updates the
            // debounce time.
            if (details != null) {
                AppSession.bikeId = details.bikeId
                // centerLocation holds longitude at index 0 and latitude at index 1, so it needs
                // at least two entries.
                AppSession.latitude = details.centerLocation[1]
                AppSession.longitude = details.centerLocation[0]
                AppSession.operateAreaId = details.operateAreaId
                AppSession.hzFlag = details.hzFlag
                AppSession.bikeType = BikeTypeEnum.CAR.type
                ActivityNavigator.navigateToMap(
                    page.activity, -1, 0.0, 0.0, details.operateAreaId, details.hzFlag
                )
            }
            view.setTag(R.id.view_click_tag, now)
        }
    }

}
