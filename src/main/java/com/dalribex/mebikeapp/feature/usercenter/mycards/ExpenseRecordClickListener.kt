/*
 * Opens the expense record screen for the card shown in CardDetailsActivity and passes its id and
 * card type. Clicks that come within a second of the last accepted one are dropped.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.dalribex.mebikeapp.feature.usercenter.mycards.expenserecord.ExpenseRecordActivity
import com.velnono.base.R

class ExpenseRecordClickListener(view: LinearLayout, val activity: CardDetailsActivity)
  : View.OnClickListener {
  val view: View = view
  private val DURATION: Long = 1000
  override fun onClick(v: View) {
    // Ignore repeated clicks within DURATION ms of the last accepted one
    val last = view.getTag(R.id.view_click_tag) as? Long ?: 0L
    val current = System.currentTimeMillis()
    // On the first click, last is 0, so any time passes. A click 800 ms after an accepted one
    // gives 800, which is not above 1000, so it is dropped.
    if (current - last > DURATION) {
      val context = activity
      val intent = Intent(context, ExpenseRecordActivity::class.java)
      intent.putExtra("id", activity.cardId)
      intent.putExtra("cardType", activity.cardType)
      context.startActivity(intent)
      view.setTag(R.id.view_click_tag, current)
    }
  }
}
