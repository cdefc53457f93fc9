/*
 * Plain mutable settings with defaults: timeout 10 * 1000L is 10,000 ms, so ten seconds, and the
 * name must match exactly until fuzzy is set.
 */
package scan

/**
 * What the next Bluetooth scan looks for: the device name (exactly, unless [fuzzy]), optional
 * service and write UUIDs and how long to scan.
 */
class BleConfig {
    var serviceUuid: String? = null
    var writeUuid: String? = null
    var deviceName: String? = null
    var fuzzy: Boolean = false

    /** Waits a moment after connecting before the first write. */
    var needDelay: Boolean = false

    /** Scan time in milliseconds. */
    var timeout: Long = 10 * 1000L
}
