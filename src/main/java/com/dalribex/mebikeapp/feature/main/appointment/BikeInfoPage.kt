/*
 * Sets its three click listeners at construction, each given the tapped view and this page object,
 * whose public fields stay mutable after construction.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.databinding.IncludeAppointmentBikeInfoBinding

/**
 * 车辆信息页面: the first appointment sub-page. AppointmentPageView fills the texts; the book
 * button and both price-rule views read the fields below when tapped.
 */
class BikeInfoPage(
    val binding: IncludeAppointmentBikeInfoBinding,
    val context: FragmentActivity,
) {
    var priceRuleUrl: String? = null
    /**
     * Both start empty: the id at 0, priceRuleUrl at null.
     */
    var appointmentId = 0

    /** 0 books at once; any other value first asks for the appointment price rule. */
    var reservationStatus = 0

    init {
        binding.tvAppointment.apply {
            // Inside apply, this is the view; the labelled this@BikeInfoPage passes the page.
            setOnClickListener(AppointmentClickListener(this, this@BikeInfoPage))
        }
        binding.ivAppointmentPriceRule.apply {
            setOnClickListener(ImagePriceRuleClickListener(this, this@BikeInfoPage))
        }
        binding.tvAppointmentPriceRule.apply {
            setOnClickListener(TextPriceRuleClickListener(this, this@BikeInfoPage))
        }
    }
}
