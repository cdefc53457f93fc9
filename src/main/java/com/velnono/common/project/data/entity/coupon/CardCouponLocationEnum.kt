/*
 * Values run 1, 6, 3, 4 in declaration order, so the ordinal is not the position that is sent.
 */
package com.velnono.common.project.data.entity.coupon

/** Where card/coupon offers are shown; [displayLocation] is the position sent to the server. */
enum class CardCouponLocationEnum(val displayLocation: Int) {
    CONFIRM_USE_BIKE_PAGE(1),
    USE_BIKE_PAGE(6),
    PAYMENT_PAGE(3),
    PAYMENT_FINISH_PAGE(4)
}
