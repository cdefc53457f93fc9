/*
 * Plain value holder for one auto-renew record; each field defaults to 0 or null.
 */
package com.dalribex.energy.data.entity.renew

import androidx.annotation.Keep

@Keep
data class AutoRenewListEntity(
    val id: Int = 0,
    val businessId: String? = null,
    val nextDeductTime: String? = null,
    val batteryNo: String? = null)
