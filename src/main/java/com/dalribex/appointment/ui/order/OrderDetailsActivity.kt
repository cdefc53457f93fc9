/*
 * Shows one appointment order, looked up by the preOrderNo passed in through
 * OrderDetailsNavigator, and wires its buttons to OrderDetailsViewModel actions. The view model
 * pushes data back through LiveData: the order itself, a formatted countdown, toast messages and
 * alert keys. Each order emission rebuilds the whole screen. Order status codes and the remaining
 * reserve time decide which buttons appear: appeal for 4, 6 and 7, cancel for 1, 2 and 3, and
 * find-bike and scan only for status 4 with time left and a plate number.
 */
package com.dalribex.appointment.ui.order

import app.util2.AppUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalribex.appointment.R
import com.dalribex.appointment.databinding.ActivityOrderDetailsBinding
import com.dalribex.appointment.ui.dialog.AppointmentRuleDialog
import com.dalribex.appointment.viewmodel.OrderDetailsViewModel
import com.gyf.immersionbar.ImmersionBar
import com.velnono.common.project.ui.BaseViewBindingActivity

class OrderDetailsActivity: BaseViewBindingActivity<OrderDetailsViewModel, ActivityOrderDetailsBinding>() {

    override fun getLayoutId() = R.layout.activity_order_details

    override fun initView(savedInstanceState: Bundle?) {
        // The key "preOrderNo" must match the one OrderDetailsNavigator puts in the bundle; a
        // missing extra gives null here.
        viewModel.preOrderNo = intent.getStringExtra("preOrderNo")
        binding.layoutTopBar.apply {
            addLeftImageButton(com.velnono.base.R.mipmap.back_black_icon).setOnClickListener { finish() }
            setTitleTextColor(com.velnono.base.R.color.title_color)
            setTitle(R.string.area_appointment)
        }
        binding.layoutAddress.ivBottom.visibility = View.GONE
        binding.layoutAddress.ivDivider.visibility = View.GONE
        binding.tvAppointmentStatus.setOnClickListener(ProgressDetailsClickListener(binding.tvAppointmentStatus, this))
        binding.btnCancelAppointment.setOnClickListener {
            viewModel.cancelAppointment()
        }
        binding.btnFindBike.setOnClickListener {
            viewModel.findBike()
        }
        binding.btnScan.setOnClickListener(ScanCodeClickListener(binding.btnScan))
        binding.btnOrderAppeal.setOnClickListener {
            AppAppealOrderActivity.Navigator.toAppAppealOrder(this, binding.tvPrePayNo.text.toString())
        }
        binding.btnAppointmentRule.setOnClickListener {
            viewModel.showAreaAppointmentRuleDialog()
        }
        binding.btnService.setOnClickListener {
            viewModel.callService()
        }

        binding.btnFindBike.setBackgroundResource(com.velnono.common.R.drawable.c_round_button_selector)
        binding.btnFindBike.setTextColor(ContextCompat.getColor(this, com.velnono.common.R.color.text_second_color))
    }

    /**
     * Left empty, so this screen applies no immersion bar settings of its own.
     */
    override fun setupImmersionBar(immersionBar: ImmersionBar) {
    }

    override fun initObserve() {
        viewModel.messageEvent.observe(this) { AppUtils.showToast(it) }
        viewModel.appointmentOrderLiveData.observe(this) {
            binding.btnOrderAppeal.visibility = if (it.orderStatus == 4 || it.orderStatus == 6 || it.orderStatus == 7) View.VISIBLE else View.GONE
            binding.tvAppointmentStatus.text = getString(R.string.appointment_status, it.orderStatusDesc)
            binding.tvPrePayNo.text = it.preOrderNo

            // A null or empty track list leaves both progress rows as they were. Entry 0 fills the
            // current-progress row, and entry 1, if present, is joined as "title desc" into the
            // address row.
            it.orderTrackHome?.let { orderTrackList ->
                if(orderTrackList.isNotEmpty()) {
                    binding.layoutCurrentProgress.tvOrderStatus.text = orderTrackList[0].title
                    binding.layoutCurrentProgress.tvOrderTime.text = orderTrackList[0].time
                    binding.layoutCurrentProgress.tvOrderStatusIntroduce.text = orderTrackList[0].desc

                    if(orderTrackList.size > 1) {
                        binding.layoutAddress.tvOrderStatus.text = orderTrackList[1].title + " " + orderTrackList[1].desc
                    }
                }
            }
            binding.tvUseCarTime.text = it.rideTime
            binding.tvTakeCarArea.text = it.takeAreaName
            binding.tvDriveDistance.text = it.orderMileageDesc
            binding.tvAppointmentServiceCost.text = it.payAmountDesc

            if(it.orderStatus == 1 || it.orderStatus == 2 || it.orderStatus == 3) {
                binding.btnCancelAppointment.visibility = View.VISIBLE
            } else {
                binding.btnCancelAppointment.visibility = View.GONE
            }

            // The remaining time is multiplied by 1000 before formatting, so 90 is passed on as
            // 90000; zero or less shows the finished text.
            if(it.reserveResidueTime > 0L) {
                binding.tvCountDown.text = getString(R.string.appointment_count_down, viewModel.formatCountDown(it.reserveResidueTime * 1000))
            } else {
                binding.tvCountDown.text = getString(R.string.appointment_count_down_finish)
            }

            // Example: plate present, status 4, time 0 gives visible bike info but hides find-bike
            // and scan, since both need time left and status 4.
            if(it.plateNo.isNullOrEmpty()) {
                binding.layoutBikeInfo.visibility = View.GONE
            } else {
                binding.layoutBikeInfo.visibility = View.VISIBLE
                if(it.reserveResidueTime > 0L) {
                    if (it.orderStatus == 4) {
                        binding.btnFindBike.visibility = View.VISIBLE
                        binding.btnScan.visibility = View.VISIBLE
                    } else {
                        binding.btnFindBike.visibility = View.GONE
                        binding.btnScan.visibility = View.GONE
                    }
                } else {
                    binding.btnFindBike.visibility = View.GONE
                    binding.btnScan.visibility = View.GONE
                }
                binding.tvBikePlateNo.text = it.plateNo
            }
        }
        viewModel.timerLiveData.observe(this) {
            binding.tvCountDown.text = getString(R.string.appointment_count_down, it)
        }
        viewModel.alertLiveData.observe(this) {
            when(it) {
                "SHOW_AREA_APPOINTMENT_RULE_DIALOG" -> {
                    // The dialog relies on reserveContents being set before this key is posted; a
                    // null value throws here.
                    AppointmentRuleDialog.show(this, viewModel.reserveContents!!)
                }
            }
        }
    }

    object OrderDetailsNavigator {
        fun start(mContext: Context, preOrderNo: String) {
            val bundle = Bundle().apply { putString("preOrderNo", preOrderNo) }
            ContextCompat.startActivity(mContext, Intent(mContext, OrderDetailsActivity::class.java)
                .apply {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    if (mContext !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }, null)
        }
    }

}
