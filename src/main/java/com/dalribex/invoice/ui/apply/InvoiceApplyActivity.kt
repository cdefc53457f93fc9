/*
 * Invoice application screen. It reads the launch extras and either fills the form from them or,
 * when no title was passed, asks InvoiceApplyViewModel for the last saved record. On submit it
 * checks the title, tax number and email, then hands them to applyInvoice. It observes
 * invoiceRecord to fill the fields and applyResult to open the finish screen and close itself.
 * While a field has focus or the keyboard is up, the submit button is hidden; it reappears 200 ms
 * later through the single hideRunnable on the main-thread handler, which both the focus listeners
 * here and KeyboardLayoutListener cancel and replace.
 */
package com.dalribex.invoice.ui.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalribex.invoice.R
import com.dalribex.invoice.data.entity.InvoiceBo
import com.dalribex.invoice.databinding.ActivityInvoiceApplyBinding
import com.dalribex.invoice.ui.apply.finish.InvoiceApplyFinishActivity
import com.velnono.common.project.ui.BaseViewBindingActivity

/**
 * 开具发票申请页面
 */
class InvoiceApplyActivity : BaseViewBindingActivity<InvoiceApplyViewModel, ActivityInvoiceApplyBinding>() {

    companion object {
        /**
         * Sent by the launcher as key_invoice_type; initParams and collectEditInputData both treat
         * 0 as the company type.
         */
        private const val DEFAULT_VALUE = 0 // 默认值
    }
    // 传递参数
    var payType: Int = 1
    /**
     * Passed unchanged to applyInvoice; this screen never parses it.
     */
    var orderNoList: String = ""
    /**
     * Only displayed; it is never sent with the application.
     */
    private var totalAmount: String = "0.00"
    /**
     * Bound to the main looper so the delayed runnable can touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending "show submit" task and is public so KeyboardLayoutListener can use it.
     * Cancel it before assigning a new one, otherwise the older post still fires.
     */
    var hideRunnable: Runnable? = null
    override fun getLayoutId(): Int = R.layout.activity_invoice_apply

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化参数（支付方式、订单列表、总金额）
        initParams()
        // 初始化标题
        setupTitle()
        // 发票类型切换监听
        setupInvoiceTypeListener()
        // 初始化输入框
        setupInputListeners()
        // 键盘弹起时的布局处理
        setupKeyboardView()
    }

    override fun initObserve() {
        viewModel.apply {
            // 上一次填写的发票抬头信息
            invoiceRecord.observe(this@InvoiceApplyActivity) { record ->
                record?.let {
                    /**
                     * Runs before the text fields are filled; a record type of 0 selects company
                     * and any other value selects personal.
                     */
                    setInvoiceTypeButton(it)
                    binding.apply {
                        // A null field leaves whatever the box already holds; the remark is not
                        // restored from the record.
                        it.invoiceTitle?.let { etInvoiceTitle.setText(it) }
                        it.invoiceNumber?.let { etTaxNumber.setText(it) }
                        it.email?.let { etEmail.setText(it) }
                    }
                }
            }
            // 申请开票
            applyResult.observe(this@InvoiceApplyActivity) {
                // A false result does nothing here, because the view model reports the error
                // message itself.
                if (it) {
                    val activity = this@InvoiceApplyActivity
                    ContextCompat.startActivity(activity, Intent(activity, InvoiceApplyFinishActivity::class.java), null)
                    // Closing the form means that pressing back on the finish screen does not
                    // return to the submitted form.
                    finish()
                }
            }
        }
    }

    /**
     * 界面跳转的基础数据初始化
     */
    private fun initParams() {
        // 支付方式
        payType = intent.getIntExtra("key_pay_type", 1)
        // 订单号列表
        orderNoList = intent.getStringExtra("key_order_no_list") ?: ""
        // 总金额数
        totalAmount = intent.getStringExtra("key_total_amount") ?: "0.00"
        // The amount string is shown as received with the yuan suffix, e.g. "12.5" becomes
        // "12.5元".
        binding.tvAmount.text = "${totalAmount}元"
        // 传入的发票信息
        val invoiceType = intent.getIntExtra("key_invoice_type", 0)
        val invoiceTitle = intent.getStringExtra("key_invoice_title")
        val invoiceNumber = intent.getStringExtra("key_invoice_number")
        val remark = intent.getStringExtra("key_remark")
        val invoiceEmail = intent.getStringExtra("key_invoice_email")
        // A non-empty title decides the path: fill from extras, or else fetch the last record. The
        // launcher always passes a null title, so starts through it take the fetch path.
        if (!invoiceTitle.isNullOrEmpty()) {
            // Only 0 and 1 are mapped; any other type leaves the radio group untouched. This runs
            // before setupInvoiceTypeListener, so this check does not reach that listener.
            if (invoiceType == 0) {
                binding.rbCompany.isChecked = true
            } else if (invoiceType == 1) {
                binding.rbPersonal.isChecked = true
            }
            binding.etInvoiceTitle.setText(invoiceTitle)
            // Empty strings are skipped, leaving those fields blank rather than overwriting them
            // with "".
            invoiceNumber?.takeIf { it.isNotEmpty() }?.let { binding.etTaxNumber.setText(it) }
            remark?.takeIf { it.isNotEmpty() }?.let { binding.etRemark.setText(it) }
            invoiceEmail?.takeIf { it.isNotEmpty() }?.let { binding.etEmail.setText(it) }
        }else {
            // 没有传入抬头时，拉取上一次填写的记录进行补全
            viewModel.getLastInvoiceRecord()
        }

    }

    /**
     * 标题栏
     */
    private fun setupTitle() {
        // 初始化 TopBar 按钮
        binding.topBarLayout.apply {
            addBackButton().setOnClickListener { finish() }
            setTitle("开具发票")
        }
    }

    /**
     * 发票类型切换监听
     */
    private fun setupInvoiceTypeListener() {
        // Only the tax-number hint changes here; collectEditInputData reads the checked id itself
        // when deciding what to validate.
        binding.rgInvoiceType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbCompany -> {
                    // 企业场景
                    binding.tilTaxNumber.hint = "请填写正确的税号"
                }
                R.id.rbPersonal -> {
                    // 个人场景
                    binding.tilTaxNumber.hint = "请填写正确的税号(选填)"
                }
            }
        }
    }

    /**
     * 输入框监听
     */
    private fun setupInputListeners() {
        // 备注
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the raw length including spaces that submit later trims, e.g. "12/60".
                binding.tvRemarkCount.text = "${s?.length ?: 0}/60"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 提交按钮
        binding.btnSubmit.setOnClickListener {
            // 先检查所有数据，然后再处理
            collectEditInputData()
        }
    }

    /**
     * 键盘弹起的布局变化
     */
    private fun setupKeyboardView() {
        // 获取根布局
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // Handing over the activity lets the listener reach binding, handler and hideRunnable.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(rootView, this))

        // 键盘收起时恢复
        binding.etInvoiceTitle.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Cancelling the pending show stops the button from flashing when focus moves from
                // one field to another within 200 ms.
                binding.btnSubmit.visibility = View.GONE
                hideRunnable?.let { handler.removeCallbacks(it) }
            } else showSubmitButtonWithDelay()
        }

        // 键盘收起时恢复
        binding.etTaxNumber.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Same handling as the title field.
                binding.btnSubmit.visibility = View.GONE
                hideRunnable?.let { handler.removeCallbacks(it) }
            } else showSubmitButtonWithDelay()
        }

        // 键盘收起时恢复
        binding.etRemark.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.btnSubmit.visibility = View.GONE
                hideRunnable?.let { handler.removeCallbacks(it) }
            } else showSubmitButtonWithDelay()
        }

        // 键盘收起时恢复
        binding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.btnSubmit.visibility = View.GONE
                hideRunnable?.let { handler.removeCallbacks(it) }
            } else showSubmitButtonWithDelay()
        }
    }

    /**
     * 延迟显示
     */
    private fun showSubmitButtonWithDelay() {
        // Only one show task is ever pending, so repeated blurs restart the 200 ms delay instead
        // of stacking posts.
        hideRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable = Runnable { binding.btnSubmit.visibility = View.VISIBLE }
        handler.postDelayed(hideRunnable!!, 200L) // 延迟 200 ms显示
    }

    /**
     * 收集输入内容并提交申请
     */
    private fun collectEditInputData() {
        var invoiceType = 0
        var invoiceTitle = ""
        var invoiceNumber = ""
        var invoiceEmail = ""
        var remark = ""

        binding.apply {
            // 获取选中的发票类型
            invoiceType = if (rgInvoiceType.checkedRadioButtonId == R.id.rbCompany) 0 else 1
            // 获取基础信息
            invoiceTitle = etInvoiceTitle.text?.toString()?.trim() ?: ""
            invoiceNumber = etTaxNumber.text?.toString()?.trim() ?: ""
            invoiceEmail = etEmail.text?.toString()?.trim() ?: ""
            remark = etRemark.text?.toString()?.trim() ?: ""
            // 校验必填项
            if (invoiceTitle.isEmpty()) {
                Toast.makeText(this@InvoiceApplyActivity, "请输入发票抬头", Toast.LENGTH_SHORT).show()
                etInvoiceTitle.requestFocus()
                return
            }
            // The trimmed title needs at least 5 characters: a 4-character name is rejected and a
            // 5-character one passes.
            if (invoiceTitle.length <= 4) {
                Toast.makeText(this@InvoiceApplyActivity, "请输入正确的抬头名称", Toast.LENGTH_SHORT).show()
                etInvoiceTitle.requestFocus()
                return
            }
            // 税号正则（15-18位字母或数字）
            val taxRegex = Regex("^[0-9A-Za-z]{15,18}$")
            // Company invoices need 15–18 ASCII letters or digits, so 18 characters pass and 14
            // fail. For personal invoices the tax number is not checked and is sent as typed,
            // possibly empty.
            if (invoiceType == 0 && !taxRegex.matches(invoiceNumber)) {
                Toast.makeText(this@InvoiceApplyActivity, "请输入正确的税号", Toast.LENGTH_SHORT).show()
                etTaxNumber.requestFocus()
                return
            }
            // 邮箱格式正则
            val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
            if (invoiceType == 1 && invoiceEmail.isEmpty()) {
                Toast.makeText(this@InvoiceApplyActivity, "请填写电子邮箱", Toast.LENGTH_SHORT).show()
                etEmail.requestFocus()
                return
            } else if (invoiceEmail.isNotEmpty() && !emailRegex.matches(invoiceEmail)) {
                Toast.makeText(this@InvoiceApplyActivity, "邮箱格式不正确", Toast.LENGTH_SHORT).show()
                etEmail.requestFocus()
                return
            }

        }
        // Reached only after every check passes. The checks run in order (title, tax number,
        // email), and the first failure shows a toast, focuses its field and returns.
        viewModel.applyInvoice(payType, orderNoList, invoiceTitle, invoiceNumber, invoiceEmail, invoiceType, remark)
    }

    /**
     * 设置发票类型选中状态
     */
    private fun setInvoiceTypeButton(invoiceResult: InvoiceBo?) {
        // A null record is ignored; any invoiceType other than 0 selects personal.
        invoiceResult?.let {
            if (it.invoiceType == 0) {
                binding.rbCompany.isChecked = true
            } else {
                binding.rbPersonal.isChecked = true
            }
        }
    }

    /**
     * 页面启动入口
     */
    object InvoiceApplyLauncher {
        /**
         * Does nothing for a null context. It always sends DEFAULT_VALUE and null strings for the
         * prefill extras, so initParams takes the fetch-last-record path.
         */
        fun start(
            context: Context?,
            payType: Int,
            orderNoList: String?,
            totalAmount: String
        ) {
            if (context == null) return
            val intent = Intent(context, InvoiceApplyActivity::class.java).apply {
                putExtra("key_pay_type", payType)
                putExtra("key_order_no_list", orderNoList)
                putExtra("key_total_amount", totalAmount)
                putExtra("key_invoice_type", DEFAULT_VALUE)
                putExtra("key_invoice_title", null as String?)
                putExtra("key_invoice_number", null as String?)
                putExtra("key_invoice_email", null as String?)
                putExtra("key_remark", null as String?)
            }
            context?.startActivity(intent)
        }
    }

}
