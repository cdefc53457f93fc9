/*
 * Click handler that opens the nearby-store screen, or the login route when AppUtils.token is null
 * or empty.
 */
package com.dalribex.energy.ui.rent.home

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.ui.rent.mall.near.RentNearStoreActivity
import com.velnono.base.R

class NearStoreClickListener(val view: View, val fragment: RentHomeFragment) : View.OnClickListener {

  override fun onClick(v: View) {
    // Ignore clicks within one second of the last handled one
    val current = view.getTag(R.id.view_click_tag) as? Long ?: 0L
    val currentTimeMillis = System.currentTimeMillis()
    if (currentTimeMillis - current > 1_000L) {
      // runCatching swallows failures, such as requireActivity throwing on a detached fragment,
      // yet the timestamp is still updated.
      runCatching {
        val activity = fragment.requireActivity()
        val token = AppUtils.token
        if (token.isNullOrEmpty()) {
          // Without a token, open the login page instead
          try {
            ARouter.getInstance().build("/app/login").with(null).navigation()
          } catch (e: Exception) {
          }
        } else {
          ContextCompat.startActivity(activity, Intent(activity, RentNearStoreActivity::class.java), null)
        }
      }
      view.setTag(R.id.view_click_tag, currentTimeMillis)
    }
  }
}
