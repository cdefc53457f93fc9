/*
 * Shows the appointment rules dialog when the view model already holds rules, and otherwise asks
 * it to load them; taps within one second of the last handled tap are dropped.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.TextView
import com.dalribex.appointment.ui.dialog.AppointmentRuleDialog
import com.velnono.base.R

internal class AppointmentRuleClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // For example, a last tap at 10,000 ms and this one at 10,800 ms gives 800, so it returns
        // early without updating the tag.
        if (currentTimeMillis - lastClickTime <= 1000) {
            return
        }
        val rules = activity.viewModel.ruleList
        if (!rules.isNullOrEmpty()) {
            AppointmentRuleDialog.show(activity, rules)
        } else {
            activity.viewModel.loadAppointmentRules()
        }
        view.setTag(viewClickTag, currentTimeMillis)
    }

}
