/*
 * Holds join-order details: detail rows grouped in nested lists, a status code with its text, a
 * title, and left and right process dates with labels.
 */
package com.dalribex.mebike.data.response.join

data class JoinOrderDetailsData(
        val describeList: ArrayList<ArrayList<JoinDetailsListItem>>,
        val orderStatus: Int,
        val statusText: String,
        val titleText: String,
        var processFlag: Int,
        var processRightDate: String,//右边文字
        var processRightStr: String,
        var processLeftDate: String,//左文字
        var processLeftStr: String
)
