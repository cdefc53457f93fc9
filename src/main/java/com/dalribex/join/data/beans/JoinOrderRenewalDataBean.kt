package com.dalribex.join.data.beans

import androidx.annotation.Keep

/**
 * The renewal page of a join order: its detail rows and the renewal periods on offer. With
 * isOverdueRent 1 the order cannot be renewed and promptStr says why. joinDetail, productList
 * and tips are the same page in the form the older renewal screen reads.
 */
@Keep
data class JoinOrderRenewalDataBean(
    val isOverdueRent: Int = 0,
    val promptStr: String? = null,
    val details: List<JoinDetail>? = null,
    val renewalLimit: List<Product>? = null,
    val joinDetail: List<JoinDetail>? = null,
    val productList: List<Product> = emptyList(),
    val tips: TipsBean = TipsBean()
) {
    @Keep
    data class TipsBean(
        val title: String? = null,
        val content: String? = null
    )
}
