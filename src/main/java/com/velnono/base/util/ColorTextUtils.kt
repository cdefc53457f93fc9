/*
 * Colours, and optionally bolds, every occurrence of chosen substrings in a text view's content.
 * The colour is parsed once and shared by all matches, and each match gets its own spans.
 */
package com.velnono.base.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

object ColorTextUtils {

    /**
     * Shows [content] in [textView] with every occurrence of each of [highlights] drawn in
     * [color] (a "#RRGGBB" string), in bold when [bold]. An unparsable colour shows plain text.
     */
    @JvmStatic
    fun setColorText(textView: TextView, content: String, color: String?, bold: Boolean, vararg highlights: String) {
        // A null or malformed colour makes parseColor throw; the catch shows the content unstyled
        // and returns before any span is built.
        val colorInt = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            textView.text = content
            return
        }
        val spannable = SpannableString(content)
        for (highlight in highlights) {
            // An empty highlight would match at every index without ever advancing the search, so
            // it is skipped.
            if (highlight.isEmpty()) continue
            var start = content.indexOf(highlight)
            while (start >= 0) {
                val end = start + highlight.length
                spannable.setSpan(ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The search resumes at the match's end, so matches never overlap: in "aaaa" the
                // highlight "aa" is styled at 0–2 and 2–4 only.
                start = content.indexOf(highlight, end)
            }
        }
        textView.text = spannable
    }
}
