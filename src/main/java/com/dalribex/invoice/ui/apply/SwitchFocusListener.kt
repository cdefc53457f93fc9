/*
 * Focus listener shared by the invoice apply inputs and the address search field. It chooses the
 * screen by type and casts the activity to it, so a mismatched type throws ClassCastException.
 */
package com.dalribex.invoice.ui.apply

import android.view.View
import android.widget.EditText
import com.dalribex.energy.ui.mall.address.search.SearchAddressActivity
import com.velnono.common.project.ui.BaseViewBindingActivity

class SwitchFocusListener(private val activity: BaseViewBindingActivity<*, *>, private val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // 0、1：开票申请界面输入框 其他：搜索地址界面
        when (type) {
            0 -> {
                activity as InvoiceApplyActivity
                if (hasFocus) {
                    (view as EditText)
                }
            }
            1 -> {
                activity as InvoiceApplyActivity
                if (hasFocus) {
                    (view as EditText)
                }
            }
            else -> {
                activity as SearchAddressActivity
                // Each time the search field gains focus it is emptied and the results pane and
                // cancel button appear; losing focus changes nothing.
                if (hasFocus) {
                    activity.binding!!.etSearch.setText("")
                    activity.binding!!.nsSearchContent.visibility = View.VISIBLE
                    activity.binding!!.btnCancel.visibility = View.VISIBLE
                }
            }
        }
    }
}
