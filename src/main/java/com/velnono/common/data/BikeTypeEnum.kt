/*
 * Maps vehicle kinds to the numbers the server uses; value and type both return the same code
 * under other names.
 */
package com.velnono.common.data

/** Vehicle kinds as the server numbers them (carType / bikeType). */
enum class BikeTypeEnum(val code: Int) {
    CAR_AND_BICYCLE(0),
    CAR(1),
    BICYCLE(2);

    val value: Int
        get() = code

    val type: Int
        get() = code
}
