/*
 * An invoice request form. It collects title, tax number, email and optional extras
 * (address/phone, bank account, remark), and exposes them through InvoiceFormData getters for
 * InvoicePresenter. initData reads the launch extras, wires the presenter, selects the company
 * type and asks the presenter to load the last record, which can refill fields through
 * fillFromLastRecord. The extras come back from InvoiceMoreContentActivity through
 * onActivityResult and are kept in address, account and note. invoiceType (0 company, 1 personal)
 * is shared by validation, the confirmation dialog and type(). Submission runs only after the user
 * confirms in ConfirmInvoiceDialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse
import com.dalribex.mebikeapp.databinding.ActivityInputInvoiceBinding
import com.dalribex.mebikeapp.feature.usercenter.invoice.more.InvoiceMoreContentActivity
import com.mmuu.travel.client.R

import app.invoice.InvoiceContext
import app.invoice.InvoiceFormData
import app.invoice.InvoicePresenter
import app.invoice.InvoiceTypeListener

import app.navigation.ResourceUtils
import app.navigation.ScrollToFieldUtils

import app.util2.AppUtils

import listener.DialogActionListener

/**
 * 输入发票信息
 */
class InputInvoiceInfoActivity : BaseActivity(), InvoiceFormData {

    companion object {
        private const val defaultFlag = 0
    }

    /**
     * Opens the form for the chosen orders; the extras are the ones initData reads.
     */
    object InputInvoiceInfoLauncher {
        fun start(context: Context, orderNoList: String, amount: Double, allFlag: Int, intentType: Int) {
            val intent = Intent(context, InputInvoiceInfoActivity::class.java)
            intent.putExtra("orderNoList", orderNoList)
            intent.putExtra("amount", amount)
            intent.putExtra("allFlag", allFlag)
            intent.putExtra("intentType", intentType)
            context.startActivity(intent)
        }
    }

    /**
     * Identifies the result from the more-content screen. onActivityResult compares against it
     * through this.requestCode because its parameter has the same name.
     */
    private val requestCode = 1
    private lateinit var mBinding: ActivityInputInvoiceBinding
    private var amount = 0.0
    /**
     * 0 means company and 1 means personal. It is set only in setCompanyInvoice, and its starting
     * value of 0 matches the radio group's initial company check.
     */
    private var invoiceType = 0
    private var allFlagValue = defaultFlag
    private var orderNoList = ""
    private var intentType = 1

    private var address: String? = null
    private var account: String? = null
    private var note: String? = null
    private var presenter: InvoicePresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_input_invoice
    override fun getTitleResId(): Int = R.string.invoice_input_title

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before any getter or click handler touches mBinding, since reading a lateinit
        // property before assignment throws.
        mBinding = ActivityInputInvoiceBinding.bind(findViewById(R.id.parentView))
        amount = intent.getDoubleExtra("amount", 0.0)
        allFlagValue = intent.getIntExtra("allFlag", defaultFlag)
        intentType = intent.getIntExtra("intentType", 1)
        orderNoList = intent.getStringExtra("orderNoList") ?: ""

        // Shows the amount from the intent with a ¥ prefix, or 0.0 formatted if the extra is
        // missing.
        mBinding.invoiceAmountText.text = "￥${ResourceUtils.formatAmount(amount)}"

        // The presenter gets this activity as its form view plus an InvoiceContext. setPresenter
        // later replaces it only with another InvoicePresenter.
        presenter = InvoicePresenter(this).also {
            it.formView = this
            it.context = InvoiceContext(this)
        }

        // The listener is attached after the initial check, so this check does not notify it, and
        // setCompanyInvoice is not called here.
        mBinding.lookUpTypeRadioGroup.check(R.id.lookUpTypeCompanyRadioButton)
        mBinding.lookUpTypeRadioGroup.setOnCheckedChangeListener(InvoiceTypeListener(this))

        mBinding.bottomLayout.confirmButton.text = "提交"
        debounceClick(1, mBinding.bottomLayout.confirmButton)
        debounceClick(1, mBinding.moreContentBg)
        ScrollToFieldUtils.scrollToField(this, R.id.invoiceInputScrollView, R.id.receiptEmailEditText)

        // Runs last, after the binding and presenter are ready for any refill.
        presenter?.loadLastInvoiceRecord()
    }

    override fun isAdoptSelect() = true

    override fun setPresenter(presenter: Any) {
        if (presenter is InvoicePresenter) {
            this.presenter = presenter
        }
    }

    override val orderList: String
        get() = orderNoList

    override val requestType: Int
        get() = intentType

    override fun type() = invoiceType

    /**
     * Each getter reads the trimmed field text at call time, so the presenter sees the latest
     * edits.
     */
    override val invoiceTitle: String
        get() = mBinding.lookUpInfoEditText.text.toString().trim()

    override val invoiceNumber: String
        get() = mBinding.taxNumberText.text.toString().trim()

    /**
     * Extras that were never filled in are reported as empty strings instead of null.
     */
    override val addressAndPhone: String
        get() = address ?: ""

    override val bankAccount: String
        get() = account ?: ""

    override val remark: String
        get() = note ?: ""

    override val email: String
        get() = mBinding.receiptEmailEditText.text.toString().trim()

    /**
     * Only email, tax number and title are prefilled; the three extras are left as they are.
     */
    override fun fillFromLastRecord(lastRecordData: LastInvoiceRecordResponse.DataBean) {
        mBinding.receiptEmailEditText.setText(lastRecordData.email)
        mBinding.taxNumberText.setText(lastRecordData.invoiceNumber)
        mBinding.lookUpInfoEditText.setText(lastRecordData.invoiceTitle)
    }

    override val allFlag: Int
        get() = allFlagValue


    override fun setViewClick(view: View?) {
        when (view?.id) {
            R.id.confirmButton -> {
                // Reads the same trimmed values as the getters so the dialog shows exactly what
                // will be submitted.
                val invoiceTitle = mBinding.lookUpInfoEditText.text.toString().trim()
                val invoiceNumber = mBinding.taxNumberText.text.toString().trim()
                val email = mBinding.receiptEmailEditText.text.toString().trim()

                if (TextUtils.isEmpty(invoiceTitle)) {
                    AppUtils.showToast("请填写发票抬头")
                    return
                }

                // Checks run in the order title, tax number, email, and the first empty one shows
                // a toast and stops. The tax number is required only for company invoices (type
                // 0).
                if (invoiceType == 0 && TextUtils.isEmpty(invoiceNumber)) {
                    AppUtils.showToast("请填写税号")
                    return
                }

                if (TextUtils.isEmpty(email)) {
                    AppUtils.showToast("请填写收件邮箱")
                    return
                }

                // The confirmed value is ignored. submitInvoice reads the form again through the
                // getters at that moment.
                val callback = object : DialogActionListener() {
                    override fun onConfirm(value: String) {
                        presenter?.submitInvoice()
                    }
                }
                ConfirmInvoiceDialog().also { dialog ->
                    Bundle().apply {
                        putString("lookUp", invoiceTitle)
                        putString("taxNumber", invoiceNumber)
                        putString("email", email)
                        putInt("type", invoiceType)
                    }.let {
                        dialog.arguments = it
                    }
                }
                    .apply {
                        show(supportFragmentManager, ConfirmInvoiceDialog::class.java.simpleName)
                        // The callback is assigned after show. This works because the dialog reads
                        // it only when confirm is clicked.
                        this.callback = callback
                    }
            }

            R.id.moreContentBg -> {
                val intent = Intent(this, InvoiceMoreContentActivity::class.java)
                intent.putExtra("addressValue", address)
                intent.putExtra("accountValue", account)
                intent.putExtra("noteValue", note)
                // Passes the current extras so the screen can show them for editing.
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * true shows the tax number views, sets type 0 and uses the company content text. false hides
     * the views, sets type 1 and uses the personal content text.
     */
    fun setCompanyInvoice(isCompany: Boolean) {
        mBinding.taxNumberBg.visibility = if (isCompany) View.VISIBLE else View.GONE
        mBinding.taxNumberTitle.visibility = if (isCompany) View.VISIBLE else View.GONE
        mBinding.taxNumberLine.visibility = if (isCompany) View.VISIBLE else View.GONE
        invoiceType = if (isCompany) 0 else 1

        val contentRes = if (isCompany) R.string.invoice_content_company else R.string.invoice_content_personal
        mBinding.invoiceContentText.text = getString(contentRes)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Any returned data for this request replaces all three extras,
        // and a missing key becomes null.
        if (requestCode == this.requestCode && data != null) {
            address = data.getStringExtra("addressValue")
            account = data.getStringExtra("accountValue")
            note = data.getStringExtra("noteValue")
            // Counts the non-empty extras out of three. For example, address and note filled gives
            // 2, so the label reads "共3项，已填2项". A count of 0 restores the default introduction.
            var choiceNum = 0
            if (!TextUtils.isEmpty(address)) {
                choiceNum++
            }
            if (!TextUtils.isEmpty(account)) {
                choiceNum++
            }
            if (!TextUtils.isEmpty(note)) {
                choiceNum++
            }
            if (choiceNum == 0) {
                mBinding.moreContentIntroduceTextView.text = getString(R.string.invoice_more_content_introduce)
            } else {
                mBinding.moreContentIntroduceTextView.text = "共3项，已填$choiceNum" + "项"
            }
        }
    }
}
