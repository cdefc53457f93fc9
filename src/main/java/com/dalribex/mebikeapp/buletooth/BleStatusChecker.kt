/*
 * Both calls query the default adapter each time. With no adapter, both return false rather than
 * raising an error.
 */
package com.dalribex.mebikeapp.buletooth

import android.bluetooth.BluetoothAdapter

/**
 * Whether the phone has Bluetooth and whether it is switched on.
 */
object BleStatusChecker {

    @JvmStatic
    fun isBluetoothSupported(): Boolean = BluetoothAdapter.getDefaultAdapter() != null

    @JvmStatic
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
}
