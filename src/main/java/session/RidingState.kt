/*
 * Also read and written through AppSession.isAppointing, which stores nothing itself.
 */
package session

/** Whether the user has a ride in progress, and the car type of that ride. */
object RidingState {
    @JvmField
    var isRiding = false

    @JvmField
    var carType = 0
}
