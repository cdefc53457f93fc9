/*
 * Validates the invoice apply form on click and, when every check passes, asks the activity's view
 * model to apply for an invoice with the screen's pay type and order numbers. Clicks within one
 * second of the last handled one are ignored.
 */
package com.dalribex.invoice.ui.apply

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import app.util2.AppUtils

class InvoiceSubmitClickListener(private val view: TextView, private val activity: InvoiceApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            val binding = activity.binding!!
            // Anything but a checked company button counts as personal, including no selection at
            // all.
            val isPersonal = !binding.rbCompany.isChecked
            val title = binding.etInvoiceTitle.text.toString().trim()
            val taxNumber = binding.etTaxNumber.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val remark = binding.etRemark.text.toString().trim()
            // Checks run in order and only the first failure shows a toast; the tax number is
            // required only for company titles.
            when {
                title.isEmpty() -> {
                    AppUtils.showToast("请输入" + if (!isPersonal) "公司名称" else "抬头名称")
                }

                !isPersonal && taxNumber.isEmpty() -> {
                    AppUtils.showToast("请输入公司税号")
                }

                email.isEmpty() -> {
                    AppUtils.showToast("请输入电子邮箱")
                }

                !email.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$".toRegex()) -> {
                    AppUtils.showToast("请输入正确的邮箱格式")
                }

                else -> {
                    val dataModel = activity.viewModel
                    val payType = activity.payType
                    val orderNoList = activity.orderNoList
                    val publicTaxNumber = if (!isPersonal) {
                        taxNumber
                    } else {
                        null
                    }
                    dataModel.applyInvoice(
                        payType,
                        orderNoList,
                        title,
                        publicTaxNumber,
                        email,
                        if (isPersonal) 1 else 0,
                        remark
                    )
                }
            }
            // The time is saved even after a failed check, so a quick retry right after the toast
            // is ignored.
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
