/*
 * Holds one voucher row's data: the text WriteOffOrderAdapter shows and the product code that
 * DouyinWriteOffActivity sends when redeeming.
 */
package com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity

/**
 * One Douyin group-buy voucher that can be redeemed (written off) in the app.
 */
class DouinWriteOffEntity {
    var orderNo: String? = null
    var title: String? = null
    var imgUrl: String? = null
    var amount: String? = null
    var expireTime: String? = null
    /** Code to redeem; it is checked like a scanned product code. */
    var productCode: String? = null
}
