/*
 * Hides the success page's free-countdown text on any value, whether true or false.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View

internal class AppointmentSuccessVisibilityObserver(
    private val page: AppointmentSuccessPage
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        page.binding.tvFreeCountDown.visibility = View.GONE
    }

}
