package com.dalribex.appointment.ui.main

import app.util2.AppUtils
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import com.dalribex.appointment.R
import com.dalribex.appointment.databinding.ActivityAreaAppointmentMainBinding
import com.dalribex.appointment.viewmodel.AreaAppointmentMainViewModel
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.ui.BaseViewBindingActivity

/**
 * The area appointment form: pick the use-car date, the take-car area and the trip distance, then
 * submit. Opened from the main page's area appointment button.
 */
class AreaAppointmentMainActivity : BaseViewBindingActivity<AreaAppointmentMainViewModel, ActivityAreaAppointmentMainBinding>() {

    /**
     * The address screen reports the chosen area through AreaResultCallback.
     */
    lateinit var selectAddressLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.activity_area_appointment_main

    override fun initView(savedInstanceState: Bundle?) {
        selectAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AreaResultCallback(this))
        binding.layoutTopBar.apply {
            addBackButton().setOnClickListener(MultiClickListener(0, this@AreaAppointmentMainActivity))
            setTitle(R.string.area_appointment)
        }
        binding.tvOrderList.setOnClickListener(OrderListClickListener(binding.tvOrderList, this))
        binding.llUseCarDate.setOnClickListener(DatePickerClickListener(binding.llUseCarDate, this))
        binding.llTakeCarArea.setOnClickListener(SelectAddressClickListener(binding.llTakeCarArea, this))
        binding.llDriveDistance.setOnClickListener(DriveDistanceClickListener(binding.llDriveDistance, this))
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(binding.btnConfirm, this))
        binding.tvRefresh.setOnClickListener(RefreshClickListener(binding.tvRefresh, this))
        mViewModel.loadConfig()
    }

    override fun initObserve() {
        mViewModel.messageEvent.observe(this) { AppUtils.showToast(it) }
        mViewModel.configLoaded.observe(this) { loaded ->
            // The form shows once the choices have loaded; a failed load shows the retry view.
            binding.llError.visibility = if (loaded) View.GONE else View.VISIBLE
        }
        mViewModel.submitResult.observe(this) { result ->
            val orderNo = result.preOrderNo ?: return@observe
            val builder = DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager)
            builder.content = result.tips ?: getString(R.string.appointment_success)
            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
            builder.cancelText = getString(R.string.appointment_back)
            builder.confirmText = getString(R.string.appointment_view_order)
            builder.listener = OrderDetailsCallback(this, orderNo)
            builder.show()
        }
    }

    /** Shows the picked date. */
    fun onUseCarDateSelected(date: String, dateText: String) {
        mViewModel.useCarDate = date
        binding.tvUseCarDate.text = dateText
    }

    /** Shows the picked trip distance. */
    fun onDriveDistanceSelected(distance: Int, distanceText: String?) {
        mViewModel.driveDistance = distance
        binding.tvDriveDistance.text = distanceText
    }

    companion object {
        /**
         * Reloads the choices, e.g. from the retry view after a failed load.
         */
        @JvmStatic
        fun refresh(activity: AreaAppointmentMainActivity) {
            activity.mViewModel.loadConfig()
        }
    }
}
