/*
 * Shows a tip dialog built from the fragment arguments "title", "content", "popContentAlign" and
 * "colorValue". setupViews reads them once, fills the bound views, aligns the body and colors one
 * phrase in it. The confirm button only dismisses the dialog.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogJoinDetailsTipsBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.navigation.DensityUtils

class JoinDetailsTisDialog : BaseViewBindingDialog<DialogJoinDetailsTipsBinding>() {
    override fun getDialogWidth(): Int = dialogWidth
    private var contentAlign = DEFAULT_ALIGN
    /**
     * Screen width minus 50dp, computed when the dialog object is created and returned by
     * getDialogWidth.
     */
    private val dialogWidth =
        ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(App.appContext, 50f)

    override fun setupViews() {
        val title = arguments?.getString("title")
        val content = arguments?.getString("content")
        val colorValue = arguments?.getString("colorValue")
        arguments?.let {
            // A missing key falls back to DEFAULT_ALIGN (0), which lands in the centered branch
            // below.
            contentAlign = it.getInt("popContentAlign", DEFAULT_ALIGN)
        }
        title?.let {
            binding.titleTextView.text = it
        }
        // 1 aligns the content left, 2 right, anything else centers it
        when (contentAlign) {
            1 -> {
                binding.contentTextView.gravity = Gravity.LEFT
            }
            2 -> {
                binding.contentTextView.gravity = Gravity.RIGHT
            }
            else -> {
                binding.contentTextView.gravity = Gravity.CENTER
            }
        }
        colorValue?.run {
            if (null == content)
                // This returns from setupViews itself, not just from run. So when colorValue is
                // set but content is null, every step after this point is skipped, the confirm
                // listener included.
                return
            val split = content.split(colorValue)
            val spannableString = SpannableString(content)
            // DEFAULT_ALIGN is 0 here, so this needs at least two parts, meaning colorValue occurs
            // in content. Only the first occurrence is colored: content "Pay 5 now" with
            // colorValue "5" splits into ["Pay ", " now"], so the span covers 4 to 5.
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
        }
    }


    companion object {
        private const val DEFAULT_ALIGN = 0
    }
}
