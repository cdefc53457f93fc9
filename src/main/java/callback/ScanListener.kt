/*
 * Reports a scan's start, each found device (which may be null), and the final device list.
 */
package callback

import com.clj.fastble.data.BleDevice

/**
 * Events of one Bluetooth scan started by ble.BleController.
 */
interface ScanListener {
    fun onScanStarted()

    fun onDeviceFound(device: BleDevice?)

    fun onScanFinished(scanResultList: ArrayList<BleDevice>)
}
