/*
 * Supplies a static binding adapter that switches a TextView between bold and normal style.
 */
package com.dalribex.mebikeapp.databinding

import android.graphics.Typeface
import android.widget.TextView

/** The app's data-binding adapters. */
object ViewBindingAdapters {

    /** Bold text when [bold], normal otherwise. */
    @JvmStatic
    fun setTextStyle(view: TextView, bold: Boolean, style: Any?) {
        // A null typeface keeps the default family and changes only the style.
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}
