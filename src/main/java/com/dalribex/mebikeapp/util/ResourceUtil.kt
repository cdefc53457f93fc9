/*
 * Static front for ResourceUtils: the colour, size, number-format and inflater calls are passed
 * through unchanged, so their results are exactly those of ResourceUtils. Only the two keyboard
 * methods have logic of their own, which they get from the system InputMethodManager.
 */
package com.dalribex.mebikeapp.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.navigation.ResourceUtils

/**
 * Colours, sizes, number formats and the soft keyboard, as the shop and wallet screens use them.
 * Values come from the app's ResourceUtils.
 */
object ResourceUtil {

    @JvmStatic
    fun getColor(colorRes: Int): Int = ResourceUtils.getColor(colorRes)

    @JvmStatic
    fun dpToPx(dp: Float): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = ResourceUtils.dp2px(dp)

    @JvmStatic
    fun formatAmount(amount: Double): String = ResourceUtils.formatAmount(amount)

    @JvmStatic
    fun formatAmount(amount: String?): String = ResourceUtils.formatAmount(amount)

    @JvmStatic
    fun formatDistance(distance: Double): String = ResourceUtils.formatDistance(distance)

    @JvmStatic
    fun getInflater(context: Context): LayoutInflater = ResourceUtils.getInflater(context)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // The view takes focus first, because showSoftInput opens the keyboard only for the view
        // that holds input focus.
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request, not a force, so the system may decline to open the keyboard.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Hiding goes by the view's window token, so any view in the same window can close the
        // keyboard.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
