/*
 * Keeps no state of its own: both members ask fastble's shared BleManager each time, and
 * Holder.instance is the only instance the private constructor allows.
 */
package scan

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState

/**
 * Access to the running Bluetooth scan.
 */
class ScanController private constructor() {

    val scanState: BleScanState
        get() = BleManager.getInstance().scanSate

    fun stopScan() {
        BleManager.getInstance().cancelScan()
    }

    object Holder {
        @JvmStatic
        val instance: ScanController = ScanController()
    }
}
