/*
 * Wires up the appointment success panel. Its three buttons get debounced listeners that read this
 * page's state. Three view-model LiveData values, observed with the activity as lifecycle owner,
 * drive the available-bike tip, the live-nearby animation and the area privilege text.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.databinding.IncludeAppointmentSuccessBinding
import com.dalribex.mebikeapp.feature.main.MainViewModel
import app.navigation.ResourceUtils
import com.mmuu.travel.client.R

/**
 * 预约成功信息页面
 */
class AppointmentSuccessPage(
    val binding: IncludeAppointmentSuccessBinding,
    val viewModel: MainViewModel,
    val activity: FragmentActivity,
) {
    /**
     * Sent as the event payload by the cancel, bell and price rule listeners; it is 0 until some
     * other code assigns it.
     */
    var state = 0

    init {
        binding.tvCancelAppointment.apply {
            setOnClickListener(CancelAppointmentClickListener(this, this@AppointmentSuccessPage))
        }

        binding.tvBellFindBike.apply {
            setOnClickListener(BellFindBikeClickListener(this, this@AppointmentSuccessPage))
        }

        binding.ivAppointmentPriceRule.apply {
            setOnClickListener(PriceRuleClickListener(this, this@AppointmentSuccessPage))
        }

        // Only the value 1 shows the tip and the class count; any other value leaves their
        // visibility unchanged.
        viewModel.availableBikeState.observe(activity) {
            if (it == 1) {
                binding.tvAvailableCarNumTip.visibility = View.VISIBLE
                binding.llAvailableCarClassNum.visibility = View.VISIBLE
            }
        }

        // On 1 the lottie animation replaces the class count and the tip takes the closest-bike
        // text; any other value brings back the plain available-bike tip and shows the count
        // again.
        viewModel.closeBikeLivingState.observe(activity) {
            if (it == 1) {
                binding.lottieAvailableCloseLiving.visibility = View.VISIBLE
                binding.tvAvailableCarNumTip.text =
                    ResourceUtils.getString(R.string.closest_bike_bicycle_livingly_start)
                binding.llAvailableCarClassNum.visibility = View.GONE
            } else {
                binding.lottieAvailableCloseLiving.visibility = View.GONE
                binding.tvAvailableCarNumTip.visibility = View.VISIBLE
                binding.tvAvailableCarNumTip.text = ResourceUtils.getString(R.string.available_bicycle)
                binding.llAvailableCarClassNum.visibility = View.VISIBLE
            }
        }

        // Values 0, 1 and 2 choose the no, one and multi area privilege texts; any other value
        // keeps the current text.
        viewModel.areaPrivilegeState.observe(activity) {
            if (it == 0) {
                binding.tvAppointmentPrivilegeText.text =
                    ResourceUtils.getString(R.string.no_area_appointment_privilege)
            } else if (it == 1) {
                binding.tvAppointmentPrivilegeText.text =
                    ResourceUtils.getString(R.string.one_area_appointment_privilege)
            } else if (it == 2) {
                binding.tvAppointmentPrivilegeText.text =
                    ResourceUtils.getString(R.string.multi_area_appointment_privilege)
            }
        }
    }
}
