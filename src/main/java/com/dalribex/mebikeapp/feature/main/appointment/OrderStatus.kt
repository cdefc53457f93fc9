/*
 * Maps order status codes to states.
 */
package com.dalribex.mebikeapp.feature.main.appointment

/**
 * Status of the user's current order as /bike/order/status reports it: 100 while an appointment
 * holds a bike, 200 while riding, 300 while the order waits for payment.
 */
enum class OrderStatus(val code: Int) {
    NONE(0),
    APPOINTMENT(100),
    RIDING(200),
    UN_PAY(300);

    companion object {
        /**
         * Any code outside the four falls back to NONE, e.g. of(250) gives NONE, as does of(0).
         */
        fun of(code: Int): OrderStatus = values().firstOrNull { it.code == code } ?: NONE
    }
}
