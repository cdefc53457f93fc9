/*
 * Numeric edit text capped at the code length. It reports the code to the listener whenever the
 * text reaches exactly that length.
 */
package com.velnono.base.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Digit-only input for an SMS code: when [codeLength] digits are entered, the listener set with
 * [setInputFinished] receives the code.
 */
class NumberCaptchaInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Assigning replaces the whole filter list with a single length filter, so any other filter is
     * dropped and input beyond the new length is cut off on entry.
     */
    var codeLength = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var inputFinished: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The initializer of codeLength does not run its setter, so the cap for the first 6 digits
        // has to be set here.
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: return
                // Fires every time the text becomes full length. Deleting the last digit and
                // typing it again reports the code again, and shorter text reports nothing.
                if (code.length == codeLength) {
                    inputFinished?.invoke(code)
                }
            }
        })
    }

    fun setInputFinished(listener: (String) -> Unit) {
        inputFinished = listener
    }
}
