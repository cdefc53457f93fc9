/*
 * A consent dialog with two steps that the user cannot dismiss by touching outside it. Step 1
 * shows the agreement text with tappable links. Refusing moves to step 2, which shows a refusal
 * message and relabels the buttons; confirming in step 2 returns to step 1 and rebuilds the text.
 * The outcome reaches the caller only through resultCallback: true after consent is stored, false
 * after a second refusal. onClick never dismisses the dialog itself.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Intent
import android.view.View

import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogAgreementMainBinding
import com.dalribex.mebikeapp.feature.webview.AgreementWebViewActivity
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils
import prefs.SpUtils
import app.navigation.DensityUtils

class AgreementMainDialog : BaseViewBindingDialog<DialogAgreementMainBinding>(),
    View.OnClickListener {
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * 1 = agreement shown, 2 = refusal message shown; onClick uses this value to decide what each
     * button does.
     */
    var agreementStep = 1
    /**
     * Despite its name, this value is returned as the width: the screen size at index 0 minus 75dp
     * converted to pixels.
     */
    private val dialogHeight =
        ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(App.instance, 75f)

    override fun getDialogWidth() = dialogHeight

    override fun setupViews() {
        binding!!.cancelButton.setOnClickListener(this)
        binding!!.confirmButton.setOnClickListener(this)
        // Integer division happens before the multiplication; for a screen size of 1920 at index 1
        // this gives 1920 / 3 = 640, and 640 * 1.5 = 960.
        binding!!.contentTextView.maxHeight = (ScreenUtils.getScreenSize()[1] / 3 * 1.5).toInt()
        updateContentText()
    }

    override fun isTouchOutsideCancelable() = false

    /**
     * Public because step 2 overwrites the text with the refusal message, and returning to step 1
     * has to rebuild the spans.
     */
    fun updateContentText() {
        // The five string parts are joined into the body, and parts 2 and 4 are passed as the link
        // texts, coloured color_FF5B39.
        AppUtils.setClickableSpans(binding!!.contentTextView,
            getString(R.string.agreement_content_new_1) + getString(R.string.agreement_content_new_2) + getString(
                R.string.agreement_content_new_3) + getString(R.string.agreement_content_new_4) + getString(
                R.string.agreement_content_new_5),
            R.color.color_FF5B39,
            false,
            { index ->
                if (index == 0) {
                    AgreementWebViewActivity.DEFAULT_VALUE.apply {
                        val intent = Intent(activity, AgreementWebViewActivity::class.java)
                        intent.putExtra("title", "服务协议")
                        intent.putExtra("url",
                            "https://static.example/agreement/service.html")
                        activity?.startActivity(intent)
                    }
                } else {
                    AgreementWebViewActivity.DEFAULT_VALUE.apply {
                        val intent = Intent(activity, AgreementWebViewActivity::class.java)
                        intent.putExtra("title", "隐私协议")
                        intent.putExtra("url",
                            "https://static.example/agreement/privacy.html")
                        activity?.startActivity(intent)
                    }
                }
            },
            getString(R.string.agreement_content_new_2), getString(R.string.agreement_content_new_4))

    }

    override fun onClick(v: View) {
        if (v == binding!!.cancelButton) {
            when (agreementStep) {
                1 -> {
                    // The button texts are set in code here, so step 2 shows "still disagree" and
                    // "read again" until step 1 restores "disagree" and "agree".
                    binding!!.cancelButton.text = "仍不同意"
                    binding!!.confirmButton.text = "重新阅读"
                    binding!!.contentTextView.text =
                        "很抱歉，如果您不同意《隐私协议》及《服务协议》，我们将无法为您提供服务。"
                    agreementStep = 2
                }
                2 -> resultCallback?.invoke(false)
            }
        } else if (v == binding!!.confirmButton) {
            when (agreementStep) {
                1 -> {
                    // Consent is written to storage with SpUtils.putInt, with 1 and
                    // "AGREEMENT_STATUS", before the caller is told.
                    SpUtils.putInt(1, "AGREEMENT_STATUS")
                    resultCallback?.invoke(true)
                }
                2 -> {
                    agreementStep = 1
                    updateContentText()
                    binding!!.cancelButton.text = "不同意"
                    binding!!.confirmButton.text = "同意"
                }
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
