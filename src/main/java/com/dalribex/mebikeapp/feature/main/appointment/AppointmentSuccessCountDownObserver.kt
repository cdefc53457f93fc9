/*
 * Shows each countdown string in the success page's free-countdown text, and makes that text
 * visible on the first value if it is gone.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View

internal class AppointmentSuccessCountDownObserver(
    private val page: AppointmentSuccessPage
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        page.binding.tvFreeCountDown.text = value
        if (page.binding.tvFreeCountDown.visibility == View.GONE) {
            page.binding.tvFreeCountDown.visibility = View.VISIBLE
        }
    }

}
