/*
 * Offers three entries into invoicing: two open InvoiceSelectListActivity with the numbers 1 or 2,
 * and the third opens the invoice history. initData registers the three text views through
 * debounceClick with 1, and setViewClick sends each click to its screen after the base class has
 * handled it. This screen stays open underneath, so going back from either next screen returns
 * here.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.InvoiceSelectListActivity
import kotlinx.android.synthetic.main.activity_invoice.*

class SelectInvoiceTypeActivity : BaseActivity() {
    override fun getTitleResId() = R.string.invoice_type_title

    override fun getLayoutResId() = R.layout.activity_invoice

    override fun isAdoptSelect() = true

    override fun initData(savedInstanceState: Bundle?) {
        debounceClick(1, strokeInvoiceTextView)
        debounceClick(1, rechargeInvoiceTextView)
        debounceClick(1, invoiceHistoryTextView)
    }

    override fun setViewClick(view: View?) {
        // The base handling runs first, and the when below then picks the next screen.
        super.setViewClick(view)
        // Clicks are matched by view id, so each id must stay unique in activity_invoice.
        when (view?.id) {
            R.id.strokeInvoiceTextView -> {
                // 1 opens the selection list for strokeInvoiceTextView and 2 for
                // rechargeInvoiceTextView, and InvoiceSelectListActivity is given only this
                // number.
                InvoiceSelectListActivity.start(this, 1)
            }

            R.id.rechargeInvoiceTextView -> {
                InvoiceSelectListActivity.start(this, 2)
            }

            // History opens through a plain Intent with no extras, unlike the two list entries.
            R.id.invoiceHistoryTextView -> {
                startActivity(Intent(this, InvoiceHistoryActivity::class.java))
            }
        }

    }
}
