/*
 * A static Java entry point that passes value, unit and target view unchanged to
 * AppUtils.setTextConcat.
 */
package app.ui

import android.widget.TextView
import app.util2.AppUtils

/** Text helpers (see AppUtils). */
object TextViewUtils {
    @JvmStatic
    fun setTextConcat(value: String?, unit: String?, textView: TextView) = AppUtils.setTextConcat(value, unit, textView)
}
