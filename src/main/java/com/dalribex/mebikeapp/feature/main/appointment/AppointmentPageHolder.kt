/*
 * Sets one click listener on the whole unpaid page at construction and lets the page hide itself;
 * the orderId it carries starts null.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.content.Context
import android.view.View
import com.dalribex.mebikeapp.databinding.IncludeAppointmentUnpaidBinding

/**
 * The unpaid-appointment sub-page (state 4 of AppointmentPageView). AppointmentPageView fills its
 * texts and orderId; type is the page state handed on when the user opens the payment from it.
 */
class AppointmentPageHolder(
    val binding: IncludeAppointmentUnpaidBinding,
    val context: Context,
) {
    var orderId: String? = null

    val type: Int = 4

    init {
        binding.root.apply {
            setOnClickListener(OpenPageClickListener(this, this@AppointmentPageHolder))
        }
    }

    fun hide() {
        // GONE, not INVISIBLE, so the hidden page takes no room.
        binding.root.visibility = View.GONE
    }

}
