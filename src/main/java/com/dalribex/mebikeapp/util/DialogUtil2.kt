package com.dalribex.mebikeapp.util

/**
 * Text clean-up for codes typed into dialogs.
 */
object DialogUtil2 {

    /** The typed code without any whitespace, so "12 34" gives "1234". */
    @JvmStatic
    fun format(text: String?): String = text?.replace("\\s".toRegex(), "") ?: ""
}
