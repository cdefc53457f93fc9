/*
 * Click handler that opens RentStoreDetailsActivity for the bound store's storeId, using the
 * fragment's context.
 */
package com.dalribex.energy.ui.rent.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import com.velnono.base.R

class StoreCardClickListener(view: ConstraintLayout, val fragment: RentHomeFragment, val store: RentStoreDataEntity) : View.OnClickListener {
  /**
   * The debounce tag lives on this card, so taps on it within 1000 ms open details once.
   */
  val view: View = view

  override fun onClick(v: View) {
    // Ignore clicks within one second of the last handled one
    val current = view.getTag(R.id.view_click_tag) as? Long ?: 0L
    val currentTimeMillis = System.currentTimeMillis()
    if (currentTimeMillis - current > 1000L) {
      RentStoreDetailsActivity.Starter.start(
        store.storeId,
        fragment.context
      )
      view.setTag(R.id.view_click_tag, currentTimeMillis)
    }
  }
}
