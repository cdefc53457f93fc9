/*
 * On gaining focus, casts the view to EditText, so attaching this to another view type throws
 * ClassCastException.
 */
package com.dalribex.invoice.ui.apply

import android.view.View
import android.widget.EditText

class EditFocusListener(private val activity: InvoiceApplyActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            (view as EditText)
        }
    }
}
