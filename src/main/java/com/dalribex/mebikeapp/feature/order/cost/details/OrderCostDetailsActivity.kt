/*
 * Shows an order's fee breakdown and one action button whose job depends on the loaded details.
 * initView hands orderNo from the intent to the view model, and initObserve watches its
 * costDetails. Each update copies the appeal state, paid flag and refusal message into fields that
 * the button's click handler reads later. An unpaid order goes to payment; a paid one starts an
 * appeal, opens appeal details or shows the refusal, by appealState. paid starts false, so a click
 * before the first update goes to payment.
 */
package com.dalribex.mebikeapp.feature.order.cost.details

import android.os.Bundle
import android.view.View
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.databinding.ActivityOrderCostDetailsBinding
import com.velnono.base.R as BaseR
import com.velnono.base.util.AppManager
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.arouter.ARouterManager

class OrderCostDetailsActivity : BaseViewBindingActivity<OrderCostDetailsViewModel, ActivityOrderCostDetailsBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var orderNo: String? = null
    /**
     * Copied from isOrderAppeal: 0 starts an appeal, 1 opens appeal details and 2 shows
     * appealRefuseMsg; any other value makes a paid click do nothing.
     */
    private var appealState = 0
    private var appealRefuseMsg: String? = null
    /**
     * True only when orderPayStatus is 1; it decides whether the button pays or handles appeals.
     */
    private var paid = false

    override fun getLayoutId(): Int {
        return R.layout.activity_order_cost_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Null when the extra is missing; the view model then skips loading on resume.
        orderNo = intent.getStringExtra("orderNo")
        binding.orderCostDetailsLayout.setQuestionVisibility(View.GONE)
        val layout: View? = binding.tapBarLayout.addBackButton()
        if (layout != null) {
            layout.setOnClickListener {
                // Ignore clicks that come within one second of the last handled click
                val lastClickTime = layout.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    finish()
                    // The time is stored only after a handled click, so a missing or non-Long tag
                    // counts as 0 and the first click passes.
                    layout.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                }
            }
        }
        // The view model's onResume reads this to load the cost details, so it has to be set
        // before that runs.
        viewModel.orderNo = orderNo
        val btnConfirm = binding.btnConfirm
        btnConfirm.setOnClickListener {
            // Ignore clicks that come within one second of the last handled click
            val lastClickTime = btnConfirm.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000L) {
                if (paid) {
                    when (appealState) {
                        0 -> {
                            // An appeal starts only once details have loaded, though only orderNo
                            // is passed on.
                            viewModel.costDetails.value?.let {
                                ActivityNavigator.startOrderAppeal(this@OrderCostDetailsActivity, orderNo)
                            }
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString("orderNo", orderNo)
                            // A navigation failure is swallowed, so the click shows nothing but is
                            // still time-stamped below.
                            try {
                                ARouterManager.getInstance().build("/order/appeal/details").with(bundle).navigation()
                            } catch (ignored: Exception) {
                            }
                        }
                        2 -> appealRefuseMsg?.let {
                            DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).apply {
                                    buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
                                    confirmText = getString(R.string.i_know_button)
                                    content = it
                                    createDialog()
                            }.show()
                        }
                    }
                } else {
                    ActivityNavigator.startPayment(this@OrderCostDetailsActivity, orderNo)
                    AppManager.instance.finishActivity("Payment840Activity")
                }
                // Stamped on every handled click, even when the chosen case above did nothing.
                btnConfirm.setTag(BaseR.id.view_click_tag, currentTimeMillis)
            }
        }
    }

    override fun initObserve() {
        // Runs on every costDetails update, including each reload on resume, so fields and views
        // are rewritten each time.
        viewModel.costDetails.observe(this) { entity ->
            if (!entity.feeDetailNew.isNullOrEmpty()) {
                binding.orderCostDetailsLayout.setData(entity.feeDetailNew, entity.beginTime)
            }
            appealState = entity.isOrderAppeal
            paid = entity.orderPayStatus == 1
            appealRefuseMsg = entity.orderAppealRefuseMsg

            if (!entity.orderPriceRuleUrl.isNullOrEmpty()) {
                binding.orderCostDetailsLayout.setLayoutHistoryPriceRuleVisibility(View.VISIBLE)
                binding.orderCostDetailsLayout.setLayoutHistoryPriceRuleUrl(entity.orderPriceRuleUrl)
            } else {
                binding.orderCostDetailsLayout.setLayoutHistoryPriceRuleVisibility(View.GONE)
            }

            if (paid) {
                // The label is the prefix, the raw amount and 元; an amount of 3.5 shows 实付3.5元.
                binding.tvOrderAmount.text = "实付" + entity.orderTotalAmount + "元"
                binding.btnConfirm.text = getString(R.string.billing_appeal)
                binding.btnConfirm.setBackgroundResource(R.drawable.round_stroke_999999)
                binding.btnConfirm.setTextColor(ColorCompat.getColor(this, R.color.text_second_color))
                binding.tvOrderPayment.text = entity.payMethodStr
                if (!entity.refundDesc.isNullOrEmpty()) {
                    binding.tvRefundDesc.visibility = android.view.View.VISIBLE
                    binding.tvRefundTime.visibility = android.view.View.VISIBLE
                    binding.tvRefundDesc.text = entity.refundDesc
                    binding.tvRefundTime.text = entity.refundTime
                } else {
                    binding.tvRefundDesc.visibility = android.view.View.GONE
                    binding.tvRefundTime.visibility = android.view.View.GONE
                }
            } else {
                binding.tvOrderAmount.text = "应付" + entity.orderTotalAmount + "元"
                binding.btnConfirm.text = getString(R.string.go_pay)
                binding.btnConfirm.setBackgroundResource(R.drawable.a_round_button_bg_select)
                binding.btnConfirm.setTextColor(ColorCompat.getColor(this, R.color.a_button_text_color))
            }
            binding.btnConfirm.visibility = View.VISIBLE
        }
    }
}
