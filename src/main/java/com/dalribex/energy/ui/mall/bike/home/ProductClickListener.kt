/*
 * Handles a click on a product row, at most once per second. Without a token, the user is sent
 * back to the main screen and the login route is opened. The main screen is reached by returning
 * to MainActivity540 if it is open, or else by closing all activities and routing to /app/main.
 * With a token, the click opens BikeMallProductDetailsActivity with the product's id.
 */
package com.dalribex.energy.ui.mall.bike.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.dispatch.BundleUtils
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductListData
import com.dalribex.energy.databinding.ItemBikeMallHomeListBinding
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallProductDetailsActivity
import com.velnono.base.R
import com.velnono.base.util.AppManager

internal class ProductClickListener(private val view: ConstraintLayout, private val binding: ItemBikeMallHomeListBinding, private val product: BikeMallProductListData) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val key = R.id.view_click_tag
    val lastClickInfo = view.getTag(key)
    val lastClickTime = if (lastClickInfo is Long) lastClickInfo else 0L
    val now = System.currentTimeMillis()
    // Ignores clicks within a second of the last handled one
    if (now - lastClickTime > 1000) {
      if (AppUtils.token.isNullOrEmpty()) {
        // Not signed in: get back to the main screen, then open the login screen
        if (AppManager.instance.containsActivity("MainActivity540")) {
          AppManager.instance.backToActivity("MainActivity540")
        } else {
          AppManager.instance.finishAllActivity()
          try {
            // Routing failures are caught and ignored, so a failed navigation ends the click
            // quietly.
            ARouter.getInstance().build("/app/main").with(null).navigation()
          } catch (ignored: Exception) {
          }
        }

        try {
          // Login is routed after the main screen step, so it opens on top of the main screen.
          ARouter.getInstance().build("/app/login").with(null).navigation()
        } catch (ignored: Exception) {
        }
      } else {
        val context = binding.root.context
        val productId = product.id
        if (context != null) {
          val bundle = BundleUtils.create("productId", productId)
          val intent = Intent(context, BikeMallProductDetailsActivity::class.java)
          if (context !is Activity) {
            // Starting an activity from a context that isn't an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          intent.putExtras(bundle)
          ContextCompat.startActivity(context, intent, null)
        }
      }
      // The time is saved in both branches, so a login redirect also starts the one-second window.
      view.setTag(key, now)
    }
  }
}
