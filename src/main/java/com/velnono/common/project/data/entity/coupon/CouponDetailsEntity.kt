/*
 * A reply holder of strings and Int flags. The validity times stay strings and are not parsed
 * here, and info is the one list that may be null.
 */
package com.velnono.common.project.data.entity.coupon

import androidx.annotation.Keep

/** One coupon of the user: amount, title, validity and where it is used. */
@Keep
class CouponDetailsEntity {
    var amountStr: String? = null
    var backgroundInfo: String? = null
    var title: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var hrefUrl: String? = null
    var isExpired: Int = 0
    var isExpireSoon: Int = 0
    var imgUrl: String? = null
    var info: List<String>? = null
    var useAdCodeDesc: String? = null
}
