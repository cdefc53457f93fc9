/*
 * Toggles the insurance block between showing every plan and only the checked plan when its
 * expand/fold label is tapped, ignoring taps that come within one second of the last handled tap.
 */
package melsarex.ui

import android.view.View
import android.widget.TextView
import com.dalribex.energy.R
import com.dalribex.energy.databinding.LayoutMelsaRexConfirmOrderInsuranceBinding
import com.velnono.base.R.id

class ExpansionClickListener(
    val tagView: TextView,
    val binding: LayoutMelsaRexConfirmOrderInsuranceBinding,
    val host: InsuranceSection
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = tagView.getTag(id.view_click_tag)
        val lastClickTime = if (tag is Long) tag else 0L
        val currentTime = System.currentTimeMillis()
        // The last handled tap time is kept on tagView under view_click_tag, and a missing or
        // non-Long tag counts as 0, so the first tap passes; a tap at 1500 ms after one handled at
        // 1000 ms is ignored.
        if (currentTime - lastClickTime > 1000) {
            // The label text is the state. If it matches neither string, nothing changes, but the
            // timestamp is still updated.
            if (binding.tvInsuranceExpansionPickUp.text == host.context.getString(R.string.expansion)) {
                binding.tvInsuranceExpansionPickUp.text = host.context.getString(R.string.fold)
                binding.tvInsuranceExpansionPickUp.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_arrow_top_gray,
                    0
                )
                host.refresh(host.insuranceData, true)
            } else if (binding.tvInsuranceExpansionPickUp.text == host.context.getString(R.string.fold)) {
                binding.tvInsuranceExpansionPickUp.text = host.context.getString(R.string.expansion)
                binding.tvInsuranceExpansionPickUp.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_arrow_down_gray,
                    0
                )
                // The label is reset before refresh runs, because refresh(…, false) keeps the list
                // expanded while the label still reads fold.
                host.refresh(host.insuranceData, false)
            }
            tagView.setTag(id.view_click_tag, currentTime)
        }
    }
}
