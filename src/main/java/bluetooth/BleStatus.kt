/*
 * A process-wide mutable flag, exposed as a plain Java static field and false by default.
 */
package bluetooth

/** Whether the bike's Bluetooth lock is connected. */
object BleStatus {
    @JvmField
    var connected = false
}
