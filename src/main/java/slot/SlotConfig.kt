/*
 * Plain mutable fields. minIndex and maxIndex change only in recalculate, so after an edit they
 * stay stale until it is called again.
 */
package slot

import kotlin.math.max
import kotlin.math.min

/**
 * The rows a set of slots covers: the first and third values are the top row of the left and
 * right edge, the second and fourth the bottom row; [recalculate] takes [minIndex] and [maxIndex]
 * from them.
 */
class SlotConfig {
    var token: Any? = null
    var firstValue = 0
    var secondValue = 0
    var thirdValue = 0
    var fourthValue = 0
    var minIndex = 0
    var maxIndex = 0

    /**
     * Example: values 3, 8, 5 and 6 give minIndex 3 and maxIndex 8.
     */
    fun recalculate() {
        minIndex = min(firstValue, thirdValue)
        maxIndex = max(secondValue, fourthValue)
    }
}
