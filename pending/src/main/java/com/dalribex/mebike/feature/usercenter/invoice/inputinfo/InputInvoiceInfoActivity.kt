/*
 * Collects the invoice header, tax number and receiving email for the orders passed in through
 * start, checks them, asks for confirmation in a dialog and then has the presenter submit. start
 * packs the order numbers, amount, allFlag and intentType into the Intent. onInitView unpacks them
 * into fields, shows the amount, sets up the header-type radio group and then calls
 * presenter.start. The presenter-facing getters return either those intent values or the trimmed
 * current text of the inputs, and fillLastRecord prefills the inputs from a previous record.
 */
package com.dalribex.mebike.feature.usercenter.invoice.inputinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.data.response.center.invoice.LastInvoiceRecordResponse
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ScrollUtil
import com.dalribex.mebike.util.ToastUtil
import kotlinx.android.synthetic.main.activity_input_invoice.*

class InputInvoiceInfoActivity : BaseActivity(),
    InputInvoiceInfoContract.InputInvoiceInfoView {

    companion object {
        /**
         * Each extra is read back in onInitView under the same key, with 0.0, 0 and 1 as the
         * fallbacks for amount, allFlag and intentType when a key is absent.
         */
        fun start(
            context: Context,
            orderNoList: String,
            amount: Double,
            allFlag: Int,
            intentType: Int
        ) {
            val intent = Intent(context, InputInvoiceInfoActivity::class.java)
            intent.putExtra("orderNoList", orderNoList)
            intent.putExtra("amount", amount)
            intent.putExtra("allFlag", allFlag)
            intent.putExtra("intentType", intentType)
            context.startActivity(intent)
        }
    }

    private var presenter: InputInvoiceInfoContract.InputInvoiceInfoPresenter? = null
    private var invoiceType = 0//1:个人，0：企业
    private var orderNoList: String = ""
    private var amount: Double = 0.0
    private var allFlag: Int = 0
    // Starts at 1, the same fallback onInitView uses when the intent carries no intentType.
    private var intentType = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_input_invoice
    }

    override fun getTitleResId(): Int {
        return R.string.invoice_input_title
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun setPresenter(presenter: InputInvoiceInfoContract.InputInvoiceInfoPresenter?) {
        setPageCallback(presenter)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Intent values are copied into fields before the presenter is created and started, so the
        // getters already return them when presenter.start runs.
        amount = intent.getDoubleExtra("amount", 0.0)
        allFlag = intent.getIntExtra("allFlag", 0)
        intentType = intent.getIntExtra("intentType", 1)
        orderNoList = intent.getStringExtra("orderNoList")
        invoiceAmountText.text = "￥" + ResourceUtil.formatAmount(amount)
        presenter = InputInvoiceInfoPresenterImpl(this, this)

        // Company is checked before the listener is attached, so updateInvoiceType does not run
        // for this initial state; invoiceType's starting value 0 already matches the company
        // choice.
        lookUpTypeRadioGroup.check(R.id.lookUpTypeCompanyRadioButton)
        lookUpTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.lookUpTypeCompanyRadioButton -> {
                    updateInvoiceType(true)
                }
                R.id.lookUpTypePersonalRadioButton -> {
                    updateInvoiceType(false)
                }
            }
        }
        bindClick(confirmButton, 1)
        ScrollUtil.scrollToShowInput(this, R.id.invoiceInputScrollView, com.mmuu.travel.client.R.id.receiptEmailEditText)
        presenter?.start()
    }

    // Company shows the tax-number row and sets invoiceType to 0. Personal hides the row and sets
    // 1, which also makes the tax-number check in setViewClick skip. The content text switches
    // between the two string resources.
    private fun updateInvoiceType(isCompany: Boolean) {
        taxNumberBg.visibility = if (isCompany) View.VISIBLE else View.GONE
        taxNumberTitle.visibility = if (isCompany) View.VISIBLE else View.GONE
        taxNumberLine.visibility = if (isCompany) View.VISIBLE else View.GONE
        invoiceType = if (isCompany) 0 else 1
        invoiceContentText.text =
            if (isCompany) getString(R.string.invoice_content_company) else getString(
                R.string.invoice_content_personal
            )
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v?.id) {
            com.mmuu.travel.client.R.id.confirmButton -> {
                // Checks run in the order title, tax number, email; the first empty one shows a
                // toast and returns, so nothing is submitted. Example: with the personal type
                // (invoiceType 1) and an empty tax number, the second check passes and the email
                // check runs next.
                val invoiceTitle = lookUpInfoEditText.text.toString().trim()
                val taxNumber = taxNumberText.text.toString().trim()
                val receiptEmail = receiptEmailEditText.text.toString().trim()
                if (TextUtils.isEmpty(invoiceTitle)) {
                    ToastUtil.showToast(this, "请填写发票抬头")
                    return
                }
                if (invoiceType == 0 && TextUtils.isEmpty(taxNumber)) {
                    ToastUtil.showToast(this, "请填写税号")
                    return
                }
                if (TextUtils.isEmpty(receiptEmail)) {
                    ToastUtil.showToast(this, "请填写收件邮箱")
                    return
                }
                // Submission waits for the dialog's confirm. submitInvoice takes no arguments,
                // while the getters below reread the inputs each time they are called.
                InvoiceInfoDialog.show(
                    supportFragmentManager,
                    invoiceTitle,
                    taxNumber,
                    receiptEmail,
                    invoiceType,
                    object : DialogCallback() {
                        override fun onConfirm(tag: String?) {
                            super.onConfirm(tag)
                            presenter?.submitInvoice()
                        }
                    })
            }
        }
    }

    override fun getOrderNoList(): String {
        return orderNoList
    }

    // Trimmed live text, the same value the empty check in setViewClick tests.
    override fun getInvoiceTitle(): String {
        return lookUpInfoEditText.text.toString().trim()
    }

    override fun getAllFlag(): Int {
        return allFlag
    }

    override fun getIntentType(): Int {
        return intentType
    }

    override fun getInvoiceType(): Int {
        return invoiceType
    }

    override fun getTaxNumber(): String {
        return taxNumberText.text.toString().trim()
    }

    // Prefills the three inputs only; the radio group and invoiceType are left unchanged.
    override fun fillLastRecord(lastRecordData: LastInvoiceRecordResponse.DataBean) {
        receiptEmailEditText.setText(lastRecordData.email)
        taxNumberText.setText(lastRecordData.invoiceNumber)
        lookUpInfoEditText.setText(lastRecordData.invoiceTitle)
    }

    override fun getReceiptEmail(): String {
        return receiptEmailEditText.text.toString().trim()
    }
}
