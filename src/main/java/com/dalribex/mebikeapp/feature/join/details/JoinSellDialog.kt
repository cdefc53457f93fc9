/*
 * Shows a confirm/cancel dialog whose title and body come from the "title", "content" and
 * "colorValue" arguments, with the first occurrence of colorValue colored. Confirm hands control
 * back to the caller through sellInfo.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogJoinSellBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import screen.ScreenUtils
import app.navigation.DensityUtils

class JoinSellDialog : BaseViewBindingDialog<DialogJoinSellBinding>() {
    override fun getDialogWidth(): Int = dialogWidth
    private val dialogWidth =
        ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(App.appContext, 50f)
    /**
     * Set by the caller before the dialog is shown; while it is null, confirm only dismisses the
     * dialog.
     */
    var sellInfo: DialogActionListener? = null

    override fun setupViews() {
        val title = arguments?.getString("title")
        val content = arguments?.getString("content")
        val colorValue = arguments?.getString("colorValue")

        title?.let {
            binding.titleTextView.text = it
        }
        colorValue?.run {
            if (null == content)
                // This returns from setupViews, so with colorValue set but no content, neither
                // button listener below is attached.
                return
            val split = content.split(colorValue)
            val spannableString = SpannableString(content)
            // Two or more parts means colorValue is present. The span starts at the end of the
            // first part and covers colorValue's length: "a-x-b" with "x" splits into ["a-",
            // "-b"], so characters 2 to 3 are colored.
            if (split.size > DEFAULT_ALIGN + 1) {
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.focus_text_color
                    )
                )
                spannableString.setSpan(
                    colorSpan,
                    split[DEFAULT_ALIGN].length,
                    split[DEFAULT_ALIGN].length + colorValue.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.contentTextView.text = spannableString
        } ?: run {
            content?.let {
                binding.contentTextView.text = it
            }
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
            // onConfirm is called only after dismiss has been requested.
            sellInfo?.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            // Cancel only closes the dialog; sellInfo is not notified.
            dismiss()
        }
    }


    companion object {
        private const val DEFAULT_ALIGN = 0
    }
}
