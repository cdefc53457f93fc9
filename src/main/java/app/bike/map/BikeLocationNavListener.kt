/*
 * Recenters the bike map on the last known location when clicked, throttled so a click counts only
 * if more than 1000 ms have passed since the last counted one.
 */
package app.bike.map

import android.view.View
import android.widget.ImageView
import com.dalribex.energy.ui.mall.bike.carowner.map.CarOwnerBikeMapActivity
import com.velnono.base.R
import app.util2.AppUtils

class BikeLocationNavListener(view: ImageView, mapActivity: CarOwnerBikeMapActivity) :
    View.OnClickListener {
    val view: View = view
    val mapActivity: CarOwnerBikeMapActivity = mapActivity

    override fun onClick(v: View) {
        // The time lives in a tag on the constructor's view; a missing or non-Long tag reads as 0,
        // so the first click always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        //这次点击时间
        val currentClickTime = System.currentTimeMillis();
        //处理点击事件 间隔1s才能点击
        if (currentClickTime - lastClickTime > 1000) {
            AppUtils.lastLocation?.let {
                mapActivity.mapController?.moveCamera(
                    it.latitude,
                    it.longitude,
                )
            }
            view.setTag(R.id.view_click_tag, currentClickTime)
        }
    }
}
