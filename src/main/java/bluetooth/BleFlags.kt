/*
 * A process-wide mutable flag, exposed as a plain Java static field and false by default.
 */
package bluetooth

/** Set when the user picked the bike to connect to by hand. */
object BleFlags {
    @JvmField
    var manualSelect = false
}
