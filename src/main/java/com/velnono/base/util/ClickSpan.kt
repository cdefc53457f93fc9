/*
 * Turns a lambda into a tappable text span that keeps the paint's link colour but drops the
 * underline.
 */
package com.velnono.base.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a text: [text] is the substring it covers, [action] runs on a tap. The
 * underline is removed so the span only shows its colour.
 */
class ClickSpan(val text: String, private val action: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the link colour and the underline first, so clearing the underline
        // has to come after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
