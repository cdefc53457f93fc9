/*
 * Builds one SpannableString and puts each found span, plus a matching colour span, over the same
 * range. It then installs the text with a movement method so that taps reach the spans.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.velnono.base.util.ClickSpan

/**
 * Shows text with each span's substring coloured and clickable (the first occurrence of each).
 */
fun TextView.setClickableSpans(text: String, @ColorRes colorRes: Int, vararg spans: ClickSpan) {
    val spannable = SpannableString(text)
    val color = ContextCompat.getColor(context, colorRes)
    for (span in spans) {
        // Example: in "Read the Terms", the span text "Terms" gives start 9 and end 14. Text that
        // is not found is skipped.
        val start = text.indexOf(span.text)
        if (start < 0) continue
        val end = start + span.text.length
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the background shown while a span is pressed.
    highlightColor = android.graphics.Color.TRANSPARENT
}
