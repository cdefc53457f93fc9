/*
 * Data class for one name and value row with int flags, popup text and a colour string; only
 * lineFlag is mutable, defaulting to 0.
 */
package com.dalribex.mebike.data.response.join

data class JoinDetailsListItem(
    val name: String,
    val value: String,
    val colorFlag: Int,
    val popFlag: Int,
    val popTitle: String,
    val popContent: String,
    val colorValue: String,
    var lineFlag: Int = 0
)
