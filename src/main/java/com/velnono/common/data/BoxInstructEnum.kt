/*
 * Fixed command codes for a vehicle's box, passed to the server as strings rather than numbers.
 */
package com.velnono.common.data

/** Commands sent to a vehicle's box; [value] is the operation parameter the server takes. */
enum class BoxInstructEnum(val value: String) {
    START_BIKE("1"),
    LOCK_BIKE("2"),
    SHORT_POWER_START("3"),
    OPEN_HELMET_LOCK("4"),
    LOCK_HELMET_LOCK("5"),
    WHISTLE("6")
}
