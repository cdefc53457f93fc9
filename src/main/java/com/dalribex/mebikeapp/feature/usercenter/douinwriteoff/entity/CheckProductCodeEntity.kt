/*
 * Holds the four ids that DouyinWriteOffActivity passes unchanged to
 * MelsaRexConfirmOrderActivity.launch after a product code check.
 */
package com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity

/**
 * Reply of /bike/lease/checkProductCode: the rental product a scanned product (group-buy) code
 * stands for, used to open the rent order confirmation.
 */
class CheckProductCodeEntity {
    var productId: Int = 0
    var priceId: Int = 0
    var pickUpType: Int = 0
    var grouponId: Int = 0
}
