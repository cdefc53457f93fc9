/*
 * Bottom-sheet dialog for typing an exchange code and submitting it. On setup it focuses the
 * input, and a Handler opens the keyboard 200 ms later. A TextWatcher keeps the code grouped in
 * blocks of four separated by spaces. onTextChanged and afterTextChanged share state: the first
 * records where the cursor should land, the second rewrites the text and restores the selection.
 * Confirm strips the spaces and posts the code, and the result goes to an ExchangeCardCallback
 * built from this dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dalribex.mebikeapp.data.response.center.ExchangeCardResponse
import com.dalribex.mebikeapp.databinding.DialogExchangeCardBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import app.net.ApiRequest
import screen.ScreenUtils
import toast.showMessage
import app.navigation.ResourceUtils

class ExChangeCardDialog : BaseViewBindingDialog<DialogExchangeCardBinding>() {

    var presenter: DialogActionListener? = null

    var handler: Handler? = null
    /**
     * The last formatted value from afterTextChanged. onTextChanged compares the length of the new
     * formatted text against it to place the cursor.
     */
    private var formattedText: String = ""
    /**
     * Written in onTextChanged and read in afterTextChanged, which clamps it to the new text
     * length.
     */
    private var cursorPosition = 0

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun getDialogWidth(): Int {
        // The first element of getScreenSize is used as the width, so the sheet spans the screen.
        return ScreenUtils.getScreenSize()[0]
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setupViews() {
        binding.inputCardNumberEditText.requestFocus()
        debounceClick(1, binding.confirmButton)
        debounceClick(1, binding.cancelButton)
        handler = Handler()
        // Brings up the keyboard for the code input shortly after the dialog opens
        handler?.postDelayed({
            val inputManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(binding.inputCardNumberEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        binding.inputCardNumberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // An insertion that starts at index 0 skips the cursor update, so
                    // afterTextChanged reuses the previous cursorPosition.
                    if (start == 0 && count > 0) {
                        return
                    }
                    try {
                        val text = binding.inputCardNumberEditText.text.toString()
                        // Before the first formatting pass, formattedText is empty, so
                        // cursorPosition keeps its earlier value (0 at first).
                        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(formattedText)) {
                            return
                        }
                        val formatted = formatCardNumber(text)
                        // If the reformatted text is no longer than before (a deletion or a
                        // same-length edit), the cursor stays at the edit start; otherwise it goes
                        // to the end. For example, "1234 5678" plus "9" becomes "1234 5678 9", 11
                        // > 9, so the cursor goes to 11.
                        if (formatted.length <= formattedText.length) {
                            cursorPosition = start
                        } else {
                            cursorPosition = formatted.length
                        }
                    } catch (error: Throwable) {
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    try {
                        val rawText = binding.inputCardNumberEditText.text.toString()
                        if (TextUtils.isEmpty(rawText)) {
                            return
                        }

                        formattedText =
                            formatCardNumber(rawText)
                        // setText below fires this watcher again. On that pass the text is already
                        // formatted, so it returns here and the recursion stops.
                        if (rawText == formattedText) {
                            return
                        }
                        binding.inputCardNumberEditText.setText(formattedText)

                        // Keeps the selection inside the new text, since setSelection rejects an
                        // index past its length.
                        val selection =
                            if (cursorPosition > formattedText.length) {
                                formattedText.length
                            } else {
                                cursorPosition
                            }

                        binding.inputCardNumberEditText.setSelection(selection)
                    } catch (error: Throwable) {
                    }
                }
            },
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        // Hides the keyboard before the base class handles the cancel.
        ResourceUtils.hideKeyboard(activity)
        super.onCancel(dialog)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.confirmButton -> {
                if (TextUtils.isEmpty(binding.inputCardNumberEditText.text.toString())) {
                    app.util2.AppUtils.showMessage("请输入兑换码")
                    return
                }

                // Only spaces are removed, so "ABCD EFGH" is sent as "ABCDEFGH", with the same
                // letters and case as typed.
                ApiRequest.postWithDialog(
                    activity,
                    "/bike/exchangeCoupon",
                    params =
                    mapOf<String?, Any?>(
                        "code" to binding.inputCardNumberEditText.text.toString().replace(" ", ""),
                    ),
                    showDialog = true,
                    callback = ExchangeCardCallback(this),
                    clazz = ExchangeCardResponse::class.java,
                )
            }
            binding.cancelButton -> {
                ResourceUtils.hideKeyboard(activity)
                dismiss()
            }
        }
    }

    companion object {
        // Removes spaces and inserts one after every fourth character
        private fun formatCardNumber(text: String): String {
            // Null or empty input gives "", and so does input made only of spaces.
            if (TextUtils.isEmpty(text)) {
                return ""
            }
            val cleanText = text.replace(" ", "")
            if (TextUtils.isEmpty(cleanText)) {
                return ""
            }
            return buildString {
                for (index in 1..cleanText.length) {
                    // The length check stops a trailing space. Eight characters give "ABCD EFGH",
                    // and nine give "ABCD EFGH I".
                    if (index % 4 == 0 && index != cleanText.length) {
                        append(cleanText[index - 1] + " ")
                    } else {
                        append(cleanText[index - 1])
                    }
                }
            }
        }
    }
}
