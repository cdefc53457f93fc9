/*
 * Answers from the default adapter at call time. Nothing is cached, so each call reflects the
 * current Bluetooth state.
 */
package app.navigation

import android.bluetooth.BluetoothAdapter

/** The phone's Bluetooth state. */
object BluetoothUtils {

    /** True when Bluetooth cannot be used now: no adapter, switched off, or not permitted. */
    @JvmStatic
    fun isBlocked(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return true
        return try {
            !adapter.isEnabled
        } catch (e: SecurityException) {
            true
        }
    }
}
