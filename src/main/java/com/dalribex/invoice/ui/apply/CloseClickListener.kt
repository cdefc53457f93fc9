/*
 * Closes the invoice apply screen on click, ignoring repeat clicks within one second.
 */
package com.dalribex.invoice.ui.apply

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.velnono.base.R

class CloseClickListener(private val view: AppCompatImageButton,private val activity: InvoiceApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The last accepted click time is kept in the button's tag; when absent it reads 0, so the
        // first click always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            activity.finish()
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
