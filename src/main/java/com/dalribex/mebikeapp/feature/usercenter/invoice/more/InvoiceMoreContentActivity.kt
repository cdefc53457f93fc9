/*
 * Fills three fields from the launch intent. On confirm, it returns their trimmed text to the
 * caller with RESULT_OK and finishes.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalribex.mebikeapp.base.BaseActivity
import com.mmuu.travel.client.R

/**
 * 更多内容: the optional invoice fields (address and phone, bank account, note). They arrive as
 * "addressValue", "accountValue" and "noteValue" and go back under the same keys on confirm.
 */
class InvoiceMoreContentActivity : BaseActivity() {

    /**
     * Assigned in initData; setViewClick relies on initData having run first.
     */
    private lateinit var addressEditText: EditText
    private lateinit var accountEditText: EditText
    private lateinit var noteEditText: EditText
    private lateinit var confirmButton: TextView

    override fun getLayoutResId(): Int = R.layout.activity_invoice_more_content

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String = "更多内容"

    override fun initData(savedInstanceState: Bundle?) {
        addressEditText = findViewById(R.id.addressEditText)
        accountEditText = findViewById(R.id.accountEditText)
        noteEditText = findViewById(R.id.noteEditText)
        confirmButton = findViewById(R.id.confirmButton)
        // A missing extra leaves the field empty.
        addressEditText.setText(intent.getStringExtra("addressValue") ?: "")
        accountEditText.setText(intent.getStringExtra("accountValue") ?: "")
        noteEditText.setText(intent.getStringExtra("noteValue") ?: "")
        // Confirm taps go through debounceClick and then arrive in setViewClick.
        debounceClick(1, confirmButton)
    }

    override fun setViewClick(v: View?) {
        // Only the confirm button is handled; any other view id does nothing.
        if (v?.id == R.id.confirmButton) {
            val data = Intent()
            // The text is trimmed, so a field that holds only spaces comes back as an empty
            // string, never as a missing extra.
            data.putExtra("addressValue", addressEditText.text.toString().trim())
            data.putExtra("accountValue", accountEditText.text.toString().trim())
            data.putExtra("noteValue", noteEditText.text.toString().trim())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
