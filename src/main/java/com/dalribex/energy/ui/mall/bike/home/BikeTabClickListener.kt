/*
 * Handles clicks on the bike tab, ignoring any click within a second of the last handled one. A
 * handled click sets the view model's tab index to 1 before switching the fragment's tab.
 */
package com.dalribex.energy.ui.mall.bike.home

import android.view.View
import android.widget.CheckedTextView
import com.velnono.base.R

internal class BikeTabClickListener(private val view: CheckedTextView, private val fragment: BikeMallHomeFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    val timeKey = R.id.view_click_tag
    val lastClickTimeInfo = view.getTag(timeKey)
    val lastClickTime = if (lastClickTimeInfo is Long) lastClickTimeInfo else 0L
    val now = System.currentTimeMillis()
    // Ignores clicks within a second of the last handled one
    if (now - lastClickTime > 1000) {
      (fragment.viewModel as BikeMallHomeViewModel).tabIndex = 1
      fragment.switchTab(BikeMallHomeFragment.TabType.BIKE)
      // The time is saved only when a click is handled, so repeated taps can't keep pushing the
      // window forward.
      view.setTag(timeKey, now)
    }
  }
}
