/*
 * Shows one invoice's details and lets the user submit it again. initView reads the id from the
 * intent, starts the load through the view model, and sets up the title and the throttled buttons.
 * initObserve writes every InvoiceBo from `invoiceDetail` into the views. The refill button uses
 * the latest loaded detail, so it does nothing until the first result arrives.
 */
package com.dalribex.invoice.ui.history.detail

import android.os.Bundle
import android.view.View
import com.dalribex.invoice.R
import com.dalribex.invoice.data.enumdata.InvoiceStatusEnum
import com.dalribex.invoice.databinding.ActivityInvoiceHistoryDetailBinding
import com.dalribex.invoice.ui.apply.InvoiceApplyActivity
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.base.R as BaseR

class InvoiceHistoryDetailActivity : BaseViewBindingActivity<InvoiceHistoryDetailViewModel, ActivityInvoiceHistoryDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_invoice_history_detail

    private var invoiceId: Long = 0


    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, which is still sent as the request id.
        invoiceId = intent.getLongExtra("invoice_id", 0)
        viewModel.getInvoiceDetail(invoiceId)

        binding.topBarLayout.title = "开票历史记录"
        val backButton = binding.topBarLayout.addBackButton()
        // The view tag keeps the time of the last accepted click. If one was accepted at 5000 ms,
        // a click at 5800 is ignored and one at 6100 goes through, since 1100 > 1000.
        backButton?.setOnClickListener {
            // ignore repeated clicks within one second
            val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 1000L) {
                finish()
                backButton.setTag(BaseR.id.view_click_tag, now)
            }
        }
        val btnRefill = binding.btnRefill
        btnRefill.setOnClickListener {
            // ignore repeated clicks within one second
            val lastClickTime = btnRefill.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 1000L) {
                // With no detail loaded yet, nothing starts, but the click time is still recorded.
                viewModel.invoiceDetail.value?.let {
                    val data = it
                    // A null order number is sent as an empty string, and the amount is sent as
                    // text.
                    InvoiceApplyActivity.InvoiceApplyLauncher.start(
                        this@InvoiceHistoryDetailActivity,
                        data.payType,
                        data.orderNo ?: "",
                        data.invoiceAmount.toString()
                    )
                }
                btnRefill.setTag(BaseR.id.view_click_tag, now)
            }
        }
    }

    override fun initObserve() {
        viewModel.invoiceDetail.observe(this){ bo ->
            binding.apply {
                tvAmount.text = "${bo.invoiceAmount}元"
                tvPaperType.text = bo.paperTypeWords
                tvStatus.text = bo.invoiceStatusWords
                tvInvoiceTitle.text = bo.invoiceTitle ?: ""
                // The tax-number row is shown only when invoiceType is 0.
                if (bo.invoiceType == 0){
                    llTaxNumber.visibility = View.VISIBLE
                    tvTaxNumber.text = bo.invoiceNumber ?: ""
                }else{
                    llTaxNumber.visibility =View.GONE
                }
                // A null content falls back to the default "服务费" text.
                tvInvoiceContent.text = bo.invoiceContent ?: "服务费"
                tvPayType.text = bo.payTypeWords
                tvCreateTime.text = bo.createTime ?: ""
                if (bo.remark.isNullOrEmpty()){
                    tvRemark.visibility = View.GONE
                }else{
                    tvRemark.visibility = View.VISIBLE
                    tvRemark.text = bo.remark
                }
                // The fail-reason row and the bottom area appear only when the status equals
                // INVOICE_FAILED; every other status hides both.
                if (bo.invoiceStatus == InvoiceStatusEnum.INVOICE_FAILED.status){
                    llFailReason.visibility = View.VISIBLE
                    tvFailReason.text = bo.invoiceFailReason
                    llBottom.visibility = View.VISIBLE
                }else{
                    llBottom.visibility = View.GONE
                    llFailReason.visibility = View.GONE
                }
                tvEmail.text = bo.email ?: ""
            }
        }
    }
}
