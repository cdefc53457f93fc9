/*
 * Data class holding a resource id, text, a selection flag and an id, all mutable.
 */
package com.dalribex.mebikeapp.data.response.company_personal

data class BikeRepairLocationResponse(
    var resId: Int,
    var introduce: String,
    var isSelect: Boolean,
    var id: Int
)
