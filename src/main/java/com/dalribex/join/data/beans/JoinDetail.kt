package com.dalribex.join.data.beans

import androidx.annotation.Keep

/**
 * One detail row of a join order: a title and its value.
 */
@Keep
data class JoinDetail(
    val title: String? = null,
    val value: String? = null
)
