/*
 * Opens a list of the user's rental bikes by plate number and reports the picked bike's id through
 * page.onBikeIdChanged. The bikes are read from page.userBikeList at click time.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velnono.base.R as BaseR

/**
 * Lets the user switch to another of their rental bikes; with one bike nothing opens.
 */
class BikeInfoClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            val bikes = page.userBikeList.orEmpty()
            if (bikes.size > 1) {
                // A missing plate shows as an empty row, which keeps the row indexes in line with
                // bikes.
                val plates = bikes.map { it.plateNo ?: "" }.toTypedArray()
                AlertDialog.Builder(page.context)
                    .setItems(plates) { _, which -> page.onBikeIdChanged?.invoke(bikes[which].bikeId) }
                    .show()
            }
            // The time is stamped even when no dialog opens, so the one-second guard still
            // applies.
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
