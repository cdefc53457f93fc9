/*
 * Collects an Alipay account and the holder's name for one order and sends them to the join
 * service. onCreate reads the order number from the launching intent and builds the layout in
 * code. It keeps both input fields in properties that submit reads later. submit checks the
 * fields, posts them from a lifecycle-bound coroutine, shows any reply message and closes the
 * screen only on success.
 */
package com.dalribex.join.ui

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalribex.appointment.ui.main.MultiClickListener
import com.dalribex.join.R
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import kotlinx.coroutines.launch

/**
 * Takes the Alipay account (and the account holder's name) that the join order "orderNo" is paid
 * out to, and saves it.
 */
@Route(path = "/join/inputAlipayAccount")
class JoinInputAlipayAccountActivity : AppCompatActivity() {

    private var orderNo: String? = null

    private lateinit var accountEditText: EditText

    private lateinit var nameEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation; it stays null when the intent carries no orderNo extra.
        orderNo = intent.getStringExtra("orderNo")
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val titleView = TextView(this)
        titleView.setText(R.string.input_alipay_account)
        titleView.setOnClickListener(MultiClickListener(3, this))
        root.addView(titleView)
        accountEditText = EditText(this)
        accountEditText.setHint(R.string.alipay_account_hint)
        // Only the account field sets an input type; the name field keeps its default.
        accountEditText.inputType = InputType.TYPE_CLASS_TEXT
        root.addView(accountEditText)
        nameEditText = EditText(this)
        nameEditText.setHint(R.string.alipay_name_hint)
        root.addView(nameEditText)
        val submitButton = Button(this)
        submitButton.setText(R.string.confirm)
        submitButton.setOnClickListener { submit() }
        root.addView(submitButton)
        setContentView(root)
    }

    private fun submit() {
        // The text is trimmed before the check, so input of only spaces counts as empty: "  "
        // becomes "" and the hint is shown as a toast.
        val account = accountEditText.text.toString().trim()
        val name = nameEditText.text.toString().trim()
        // The account is checked before the name, so one tap shows at most one toast.
        if (account.isEmpty()) {
            AppUtils.showToastRes(R.string.alipay_account_hint)
            return
        }
        if (name.isEmpty()) {
            AppUtils.showToastRes(R.string.alipay_name_hint)
            return
        }
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // before it returns.
        lifecycleScope.launch {
            val request = linkedMapOf<String, String>().apply {
                // A missing order number is sent as an empty value; the key is not dropped.
                put("orderNo", orderNo ?: "")
                put("alipayAccount", account)
                put("alipayName", name)
            }
            val result = netRequest { HttpRequestHelper.request<Any>("/join/update/alipay", request = request) }
            // The message is shown on success and on failure alike, whenever the reply carries a
            // non-empty one.
            if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
            // On failure the screen stays open with the input kept, so the user can correct it and
            // tap again.
            if (result.isSuccess) {
                finish()
            }
        }
    }
}
