/*
 * Static helpers that hide the soft keyboard of a view's window and normalise an ID card number.
 * formatIdCard uppercases every letter, not only the last, so "12 34 5x" gives "12345X" and null
 * gives "".
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard and input-format helpers of the verification form. */
object InputUtils {

    @JvmStatic
    fun hideKeyboard(view: View?, activity: Activity?) {
        // Returns silently if the view or the activity is null. Flag 0 asks for no special hide
        // behaviour.
        val target = view ?: return
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        manager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /** The ID card number as the server wants it: no spaces, a final x as X. */
    @JvmStatic
    fun formatIdCard(number: String?): String = (number ?: "").replace(" ", "").uppercase()
}
