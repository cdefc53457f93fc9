package z2

import android.view.View
import com.velnono.base.R as BaseR

/**
 * Moves the map back to the bike.
 */
class MapRadiusClickListener(private val view: View, private val page: CarOwnerAlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            page.bikeMapHelper?.showMarker(page.latitude, page.longitude)
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
