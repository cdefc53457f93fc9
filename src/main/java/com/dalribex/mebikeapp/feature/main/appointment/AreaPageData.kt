/*
 * An immutable title and distance pair, compared by value.
 */
package com.dalribex.mebikeapp.feature.main.appointment

data class AreaPageData(
    val title: String,
    val distance: Long,
)
