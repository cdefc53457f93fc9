/*
 * BigDecimal.valueOf works from each double's shortest decimal text, so subtract(1.0, 0.9) returns
 * 0.1 instead of 0.09999999999999998. The exact result is then converted back to a double.
 */
package com.dalribex.mebikeapp.util

import java.math.BigDecimal

/**
 * Exact sums of money amounts, so that adding 0.1 and 0.2 gives 0.3.
 */
object AmountCalculator {

    @JvmStatic
    fun add(first: Double, second: Double): Double =
        BigDecimal.valueOf(first).add(BigDecimal.valueOf(second)).toDouble()

    @JvmStatic
    fun subtract(first: Double, second: Double): Double =
        BigDecimal.valueOf(first).subtract(BigDecimal.valueOf(second)).toDouble()
}
