/*
 * Tracks the Bluetooth connection of the personal bike screen through fragment.bleDevice: it is
 * set on success and cleared on failure or on any disconnect. A success stamps the log and sends
 * the pending instruction. A failure updates the dialog and calls delayedReconnect.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * Connection to the bike found by the scan: once connected the pending command is written; if the
 * connection fails the dialog shows it and the command goes over the network a second later.
 */
class BleConnectCallback(private val fragment: PersonalMireBexFragment) : BleGattCallback() {

    override fun onStartConnect() {
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        fragment.bleDevice = null
        fragment.getBluetoothDialog()?.showConnectFailed()
        fragment.delayedReconnect()
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        fragment.bleDevice = bleDevice
        // The finish time is stamped before the instruction is sent, so the log covers the
        // connection alone.
        fragment.getBluetoothLog().connectFinishTime = System.currentTimeMillis()
        fragment.sendBleInstruction()
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        fragment.bleDevice = null
    }
}
