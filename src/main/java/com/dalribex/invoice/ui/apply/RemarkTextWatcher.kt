/*
 * Shows the remark length out of 200 after each edit, so 15 characters read as 15/200; a null text
 * counts as 0.
 */
package com.dalribex.invoice.ui.apply

import android.text.Editable
import android.text.TextWatcher

class RemarkTextWatcher(private val activity: InvoiceApplyActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val len = s?.length?:0
        activity.binding!!.tvRemarkCount.text = "$len/200"
    }

}
