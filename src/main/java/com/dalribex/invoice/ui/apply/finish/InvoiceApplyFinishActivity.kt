/*
 * Shows the screen reached after an invoice application and offers three exits. The top-bar back
 * button closes this activity. The main button asks AppManager to return to the activity named
 * InvoiceHomeActivity. The history button makes the same request and then opens
 * InvoiceHistoryActivity. Each handler keeps its own last-accepted click time in its view's tag
 * under view_click_tag, so the views share no state.
 */
package com.dalribex.invoice.ui.apply.finish

import android.content.Intent
import android.os.Bundle
import com.dalribex.invoice.R
import com.dalribex.invoice.databinding.ActivityInvoiceApplyFinishBinding
import com.dalribex.invoice.ui.history.InvoiceHistoryActivity
import com.velnono.base.R as BaseR
import com.velnono.base.util.AppManager
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel

class InvoiceApplyFinishActivity :
    BaseViewBindingActivity<BaseViewModel, ActivityInvoiceApplyFinishBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_invoice_apply_finish

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            topBarLayout.run {
                // addBackButton may return null, and then no back handler is attached.
                addBackButton()?.let { button ->
                    button.setOnClickListener {
                        // 1 秒内的重复点击不处理
                        val lastClickTime = button.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                        val currentTimeMillis = System.currentTimeMillis()
                        // The stamp is only written when a click passes, so the window counts from
                        // the last accepted click. With a stamp of 5000, a click at 5800 (gap 800)
                        // is dropped and one at 6100 (gap 1100) is taken. With no tag the stamp
                        // reads 0, so the first click always passes.
                        if (currentTimeMillis - lastClickTime > 1000L) {
                            finish()
                            // finish() only schedules the close, so this line still runs.
                            button.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                        }
                    }
                }
                setTitle("开具发票")
            }
            btnInvoiceMain.setOnClickListener {
                // 1 秒内的重复点击不处理
                val lastClickTime = btnInvoiceMain.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    // 回到开票首页
                    AppManager.instance.backToActivity("InvoiceHomeActivity")
                    btnInvoiceMain.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                }
            }
            btnInvoiceHistory.setOnClickListener {
                // 1 秒内的重复点击不处理
                val lastClickTime = btnInvoiceHistory.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    // 回到开票首页
                    AppManager.instance.backToActivity("InvoiceHomeActivity")
                    // The history screen is started after the return request, so it is the last
                    // screen asked for.
                    startActivity(Intent(this@InvoiceApplyFinishActivity, InvoiceHistoryActivity::class.java))
                    btnInvoiceHistory.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                }
            }
        }
    }
}
