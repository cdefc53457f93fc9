/*
 * Shows a confirm and cancel dialog whose message is `content`, with the first occurrence of
 * `highlightText` drawn in the focus text colour. Callers set `content` and, if needed,
 * `highlightText`, `dialogType` and the two callbacks before `initView` runs, because `initView`
 * reads them only once. Each button runs its callback first and then dismisses the dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dalribex.mebikeapp.databinding.DialogReturnCashBinding
import com.velnono.base.dialog.DataBindingBaseDialog
import com.mmuu.travel.client.R
import compat.ColorCompat

class ReturnCashDialog(activity: Activity) : DataBindingBaseDialog<DialogReturnCashBinding>(activity) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Must be assigned before the dialog builds its view, since `initView` reads it and a
     * `lateinit` property throws when read unset.
     */
    lateinit var content: String
    var highlightText: String? = null
    var dialogType: Int = DEFAULT_TYPE
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override val layoutId = R.layout.dialog_return_cash

    override fun initView() {
        // The type is pushed into the layout binding and flushed at once, so views bound to it
        // update before the text and listeners are set.
        binding.dialogType = dialogType
        binding.executePendingBindings()
        with(binding.tvContent) {
            text = with(SpannableString(content)) {
                if (!highlightText.isNullOrEmpty()) {
                    // Only the first occurrence is coloured; for content "Return 5.00" and
                    // highlight "5.00", start is 7 and end is 7 + 4 = 11.
                    val start = content.indexOf(highlightText!!)
                    val end = start + highlightText!!.length
                    setSpan(ForegroundColorSpan(ColorCompat.getColor(this@ReturnCashDialog.context, R.color.focus_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                this
            }
        }
        binding.cancelButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

}
