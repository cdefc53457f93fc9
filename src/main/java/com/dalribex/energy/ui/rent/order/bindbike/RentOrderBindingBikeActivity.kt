/*
 * Hosts the bind-bike screen. It sets up the title bar and back button, fills the tips and phone
 * field from the "bindBike" extra, stores the "orderNo" extra in the view model, and wires the
 * scan and submit listeners. A scanned plate arrives on the LiveDataBus "plateNo" channel; it is
 * shown on screen and stored in the view model, where BindConfirmClickListener reads it. The
 * screen finishes when stateLiveData reports "bindSuccess", and the bus channel is removed in
 * onDestroy.
 */
package com.dalribex.energy.ui.rent.order.bindbike

import android.os.Bundle
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.rent.RentOrderBindBikeData
import com.dalribex.energy.databinding.ActivityRentOrderBindingBikeBinding
import com.velnono.base.R as BaseR
import com.velnono.common.project.ui.BaseViewBindingActivity
import bus.LiveDataBus

class RentOrderBindingBikeActivity : BaseViewBindingActivity<RentOrderBindingBikeViewModel, ActivityRentOrderBindingBikeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_rent_order_binding_bike

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.apply {
            setTitle(R.string.binding_bike)
            addBackButton().run {
                setOnClickListener {
                    // Ignore repeated clicks within one second
                    val currentTime = System.currentTimeMillis()
                    val lastClickTime = getTag(BaseR.id.view_click_tag).let { if (it is Long) it else 0L }
                    if (currentTime - lastClickTime > 1000L) {
                        finish()
                        setTag(BaseR.id.view_click_tag, currentTime)
                    }
                }
            }
        }

        // Observed with this activity as the lifecycle owner, so the text view and plateNo change
        // together each time a new value is posted.
        LiveDataBus.get<String>("plateNo").observe(this) {
            with(binding.tvBikeCode) {
                text = it
                viewModel.plateNo = it
            }
        }

        with(binding.llBikeQrCode) { setOnClickListener(ScanClickListener(this)) }
        with(binding.tvSubmit) { setOnClickListener(BindConfirmClickListener(this, this@RentOrderBindingBikeActivity)) }

        val bindBikeData = intent.getParcelableExtra<RentOrderBindBikeData>("bindBike")
        // This may be null. In that case the submit listener accepts the confirm tap but does not
        // bind.
        viewModel.orderNo = intent.getStringExtra("orderNo")
        if (bindBikeData != null) {
            with(binding) {
                tvTipsTitle.text = bindBikeData.descTitle
                // Joins the desc lines with newlines and adds none at the start or end. For
                // example, ["a","b"] becomes "a\nb". A null list gives an empty string.
                tvTipsContent.text = bindBikeData.desc?.fold("") { acc, s ->
                    if (acc.isEmpty()) {
                        s
                    } else {
                        "${acc}\n${s}"
                    }
                } ?: ""
                etInputPhone.setText(bindBikeData.mobile ?: "")
            }
        }
    }

    override fun initObserve() {
        viewModel.stateLiveData.observe(this) {
            if (it == "bindSuccess") {
                finish()
            }
        }
    }

    override fun onDestroy() {
        LiveDataBus.remove("plateNo")
        super.onDestroy()
    }
}
