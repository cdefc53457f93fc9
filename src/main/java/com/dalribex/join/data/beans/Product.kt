package com.dalribex.join.data.beans

import androidx.annotation.Keep

/**
 * One renewal term of a join order: year is what the renewal request sends; profitName and
 * prifitValue describe the earnings of that term. isSelect is the page's own state.
 */
@Keep
data class Product(
    val year: Int = 0,
    val name: String? = null,
    val profitName: String? = null,
    val prifitValue: String? = null,
    private var isSelect: Boolean = false
) {
    fun isSelect(): Boolean = isSelect

    fun setSelect(select: Boolean) {
        isSelect = select
    }
}
