// Stand-in for FastBle (com.clj.fastble), which is not served: a device found by a scan.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;

    private final String name;

    private final String mac;

    private final int rssi;

    private final byte[] scanRecord;

    private final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.name = device == null ? null : device.getName();
        this.mac = device == null ? null : device.getAddress();
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    /** Stand-in only: a device known by its advertised name and MAC address. */
    public BleDevice(BluetoothDevice device, String name, String mac, int rssi) {
        this.device = device;
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.scanRecord = null;
        this.timestampNanos = 0;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    /**
     * In this stub the key is the stored name and MAC joined as strings, so a null device with the
     * first constructor gives "nullnull". FastBle builds it from the BluetoothDevice and returns
     * an empty string when there is none.
     */
    public String getKey() {
        return name + mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }
}
