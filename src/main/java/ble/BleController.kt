/*
 * Wraps FastBle's BleManager singleton behind one shared controller reached through
 * Holder.instance. The controller holds the scan config and timeouts, and startScan pushes them
 * into BleManager. Changes therefore take effect at the next scan, and connect and write rely on
 * the values last applied. A write reports a single success after its last packet. destroy
 * disconnects every device before tearing the manager down.
 */
package ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import callback.BleOperateCallback
import callback.ScanListener
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import scan.BleConfig

/**
 * The app's Bluetooth access over FastBle: scanning with the current [config], connecting,
 * writing commands and releasing everything.
 */
class BleController private constructor() {

    /**
     * Null means scanning with the builder's default rule: no name filter and the default timeout.
     */
    var config: BleConfig? = null
    /**
     * Applied as FastBle's operate timeout only when startScan runs, and converted to Int there.
     */
    var writeTimeout: Long = 3000L
    var connectTimeout: Int = 10000
    private var retryCount = 0

    val bluetoothAdapter: BluetoothAdapter?
        get() = BleManager.getInstance().bluetoothAdapter

    /**
     * A null application leaves BleManager uninitialised; scanning and connecting go through that
     * manager.
     */
    fun init(application: Application?) {
        if (application != null) {
            BleManager.getInstance().init(application)
        }
    }

    /**
     * Kept locally and passed on at once as FastBle's reconnect count, unlike the timeouts.
     */
    fun setRetryCount(count: Int) {
        retryCount = count
        BleManager.getInstance().setReConnectCount(count)
    }

    fun isConnected(device: BleDevice?): Boolean {
        // A null device counts as not connected.
        return device != null && BleManager.getInstance().isConnected(device)
    }

    fun disconnect(device: BleDevice?) {
        if (device != null) {
            BleManager.getInstance().disconnect(device)
        }
    }

    /**
     * Scans with [config] (device name, fuzzy match, timeout) and reports to [listener].
     */
    fun startScan(listener: ScanListener) {
        val current = config
        val builder = BleScanRuleConfig.Builder()
        // With a config the timeout is always set, while the name filter is set only when a name
        // is given.
        if (current != null) {
            if (current.deviceName != null) {
                builder.setDeviceName(current.fuzzy, current.deviceName)
            }
            builder.setScanTimeOut(current.timeout)
        }
        val manager = BleManager.getInstance()
        manager.setConnectOverTime(connectTimeout.toLong())
        manager.setOperateTimeout(writeTimeout.toInt())
        manager.initScanRule(builder.build())
        manager.scan(object : BleScanCallback() {
            // The success flag is not passed on; the listener hears onScanStarted either way.
            override fun onScanStarted(success: Boolean) {
                listener.onScanStarted()
            }

            override fun onScanning(bleDevice: BleDevice?) {
                listener.onDeviceFound(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                // A null result becomes an empty list; the listener gets its own ArrayList copy.
                listener.onScanFinished(ArrayList(scanResultList ?: emptyList()))
            }
        })
    }

    fun connect(device: BleDevice, callback: BleGattCallback) {
        BleManager.getInstance().connect(device, callback)
    }

    /**
     * Writes [data] to characteristic [writeUuid] of service [serviceUuid].
     */
    fun write(device: BleDevice?, serviceUuid: String, writeUuid: String, data: ByteArray?, callback: BleOperateCallback) {
        // A missing device or missing data fails at once with a null exception, without reaching
        // BLE.
        if (device == null || data == null) {
            callback.onFailure(null)
            return
        }
        BleManager.getInstance().write(device, serviceUuid, writeUuid, data, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                // FastBle may split data into packets and reports each one; only the last, for
                // example current 3 of total 3, counts as success.
                if (current == total) {
                    callback.onSuccess(justWrite)
                }
            }

            override fun onWriteFailure(exception: BleException?) {
                callback.onFailure(exception)
            }
        })
    }

    fun destroy() {
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

    /**
     * Holds the single instance, created when Holder is first accessed.
     */
    object Holder {
        @JvmStatic
        val instance: BleController = BleController()
    }
}
