/*
 * Shows the screen reached after a payment. initView reads the order number from the intent,
 * passes it to the view model and attaches the throttled click listeners. initObserve fills the
 * views as the view model's LiveData emits cost details, notices and card coupons. The listeners
 * read this activity's binding and viewModel directly.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity
import com.dalribex.mebikeapp.databinding.ActivityPayFinishBinding
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import app.util2.AppUtils

class PayFinishActivity : BaseViewBindingActivity<PayFinishViewModel, ActivityPayFinishBinding>() {

    private val layoutId: Int = R.layout.activity_pay_finish

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        // addBackButton may return null, and the safe call then attaches no back listener.
        binding.topBarLayout.addBackButton().also {
            it?.setOnClickListener(BackClickListener(it, this@PayFinishActivity))
        }
        binding.topBarLayout.setTitle("支付完成")
        // A missing extra becomes an empty string.
        val orderNo = intent.getStringExtra("orderNo") ?: ""
        viewModel._orderNo = orderNo
        binding.tvQuestionOrder.setOnClickListener(CopyOrderNoClickListener(binding.tvQuestionOrder, orderNo, this@PayFinishActivity))
        binding.btnFinish.setOnClickListener(ServiceClickListener(binding.btnFinish, this@PayFinishActivity))

        // Hides the question entry inside the cost-details view on this screen.
        binding.orderCostDetailsLayout.setQuestionVisibility(View.GONE)

        binding.ivArrow.setOnClickListener(CostDetailsToggleListener(binding.ivArrow, this@PayFinishActivity))
        binding.ivNotice1.setOnClickListener(NoticeOneClickListener(binding.ivNotice1, this@PayFinishActivity))
        binding.ivNotice2.setOnClickListener(NoticeTwoClickListener(binding.ivNotice2, this@PayFinishActivity))
    }

    override fun initObserve() {
        // Each emission rewrites the amount, pay method and tips line. The fee breakdown is set
        // only when feeDetailNew is non-null, so otherwise the panel keeps any earlier data.
        viewModel.orderCostDetails.observe(this, Observer<OrderCostDetailsEntity> { data ->
            data.feeDetailNew?.let { binding.orderCostDetailsLayout.setData(it, data.beginTime) }
            binding.tvOrderAmount.text = "已支付 ${data.orderTotalAmount}元"
            binding.tvPayMethod.text = data.payMethodStr
            // A null or empty reduction description hides the tips line.
            if(data.dispatchReductionDesc?.isNotEmpty() == true) {
                binding.tvStudyTips.visibility = View.VISIBLE
                val highlight = data.dispatchReductionDescHigh
                // Highlight phrases, when present, are spread as varargs into setHighlightText
                // together with color_E73828. Otherwise the plain description is shown.
                if (!highlight.isNullOrEmpty()) {
                    AppUtils.setHighlightText(
                        binding.tvStudyTips,
                        data.dispatchReductionDesc,
                        R.color.color_E73828,
                        false,
                        null,
                        *highlight.toTypedArray()
                    )
                } else {
                    binding.tvStudyTips.text = data.dispatchReductionDesc
                }
            } else {
                binding.tvStudyTips.visibility = View.GONE
            }
        })
        // Each notice image appears only after its notice arrives, and nothing here hides it
        // again.
        viewModel.bigNotice.observe(this, Observer<NoticeResponse.DataBean.NoticeVosBean> {
            binding.ivNotice1.visibility = View.VISIBLE
            AppUtils.loadImage(0, binding.ivNotice1, it.imgUrl)
        })
        viewModel.smallNotice.observe(this, Observer<NoticeResponse.DataBean.NoticeVosBean> {
            binding.ivNotice2.visibility = View.VISIBLE
            AppUtils.loadImage(0, binding.ivNotice2, it.imgUrl)
        })
        // A null emission throws at !!. Any non-null list, even an empty one, shows the
        // recommendation view.
        viewModel.cardCouponList.observe(this, Observer {
            binding.cardCouponRecommendView.setData(it!!)
            binding.cardCouponRecommendView.visibility = View.VISIBLE
        })
    }
}
