package com.dalribex.mebikeapp.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number helpers for amounts shown to the user.
 */
object ToolBox {

    /** Two decimals, rounded half up: 125.0 gives "125.00", 3.14159 gives "3.14". */
    @JvmStatic
    fun getTwoDecimal(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
