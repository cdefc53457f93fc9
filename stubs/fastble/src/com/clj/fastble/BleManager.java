// Stand-in for FastBle (com.clj.fastble), which is not served. The real BleManager drives the
// phone's Bluetooth LE radio. This one talks to devices a test puts in range (addDevice): a scan
// reports those that match the scan rule, connect succeeds for a device in range, notify and write
// succeed on a connected device, and after each write the device answers on its notify
// characteristic with the reply a test set (setReply), if any. Bluetooth must be switched on, as
// with the real radio. Callbacks arrive on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Devices in range, by MAC address. */
    private final Map<String, BleDevice> devicesInRange = new LinkedHashMap<>();

    /** What each device answers after a write, by MAC address. */
    private final Map<String, byte[]> replies = new LinkedHashMap<>();

    private final Map<String, Connection> connections = new LinkedHashMap<>();

    /** What was last written to each device, by MAC address. */
    private final Map<String, byte[]> lastWritten = new LinkedHashMap<>();

    private Application context;

    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private BleScanState scanState = BleScanState.STATE_IDLE;

    private BleScanCallback scanCallback;

    private final List<BleDevice> scanResults = new ArrayList<>();

    private Runnable scanTimeout;

    private boolean logEnabled;

    private int reConnectCount;

    private long reConnectInterval;

    private long connectOverTime = 10000;

    private int operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The flag is stored but nothing here reads it, whereas FastBle's enableLog switches its own
     * logging on or off.
     */
    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count) {
        return setReConnectCount(count, 5000);
    }

    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = Math.min(count, 10);
        this.reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    /**
     * The value is stored but never read: notify and write answer at once here and never time out,
     * whereas FastBle fails an operation that takes longer than this.
     */
    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRuleConfig;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * FastBle asks the package manager whether the device has the Bluetooth LE feature. This stub
     * only needs init() to have run and a default adapter to exist.
     */
    public boolean isSupportBle() {
        return context != null && getBluetoothAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Stand-in only: puts a device with the given advertised name and MAC address in range, so that
     * scans find it.
     */
    public BleDevice addDevice(String name, String mac) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothDevice device = adapter == null ? null : adapter.getRemoteDevice(mac);
        BleDevice bleDevice = new BleDevice(device, name, mac, -60);
        devicesInRange.put(mac, bleDevice);
        return bleDevice;
    }

    /** Stand-in only: takes a device out of range; a connection to it drops. */
    public void removeDevice(String mac) {
        devicesInRange.remove(mac);
        Connection connection = connections.remove(mac);
        if (connection != null) {
            BleGattCallback callback = connection.gattCallback;
            mainHandler.post(() -> callback.onDisConnected(false, connection.device, connection.gatt, BluetoothGatt.GATT_FAILURE));
        }
    }

    /** Stand-in only: what the device with this MAC address notifies after each write; null for nothing. */
    public void setReply(String mac, byte[] reply) {
        replies.put(mac, reply);
    }

    /** Stand-in only: the bytes last written to the device with this MAC address; null before any write. */
    public byte[] getLastWritten(String mac) {
        byte[] data = lastWritten.get(mac);
        return data == null ? null : data.clone();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            mainHandler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        mainHandler.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice device : new ArrayList<>(devicesInRange.values())) {
                if (scanCallback != callback) {
                    return;
                }
                if (matchesRule(device)) {
                    scanResults.add(device);
                    // Each matching device is reported once to both callbacks. On a real radio,
                    // onLeScan comes for every advertisement heard and onScanning only for a
                    // device's first.
                    callback.onLeScan(device);
                    callback.onScanning(device);
                }
            }
        });
        if (scanRuleConfig.getScanTimeOut() > 0) {
            scanTimeout = this::finishScan;
            mainHandler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        }
    }

    /**
     * Only the rule's MAC and names are checked. Its service UUIDs, which FastBle's scan filters
     * by, are ignored here.
     */
    private boolean matchesRule(BleDevice device) {
        String mac = scanRuleConfig.getDeviceMac();
        if (!TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        String[] names = scanRuleConfig.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            if (name == null) {
                return false;
            }
            for (String wanted : names) {
                if (scanRuleConfig.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void finishScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        if (scanTimeout != null) {
            mainHandler.removeCallbacks(scanTimeout);
            scanTimeout = null;
        }
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        List<BleDevice> results = new ArrayList<>(scanResults);
        if (callback != null) {
            mainHandler.post(() -> callback.onScanFinished(results));
        }
    }

    public void cancelScan() {
        finishScan();
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        callback.onStartConnect();
        if (!isBlueEnable() || bleDevice == null || bleDevice.getMac() == null) {
            mainHandler.post(() -> callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!")));
            return null;
        }
        if (!devicesInRange.containsKey(bleDevice.getMac())) {
            // Nothing answers: the connection times out.
            mainHandler.postDelayed(() -> callback.onConnectFail(bleDevice, new com.clj.fastble.exception.TimeoutException()),
                    connectOverTime * (reConnectCount + 1) + reConnectInterval * reConnectCount);
            return null;
        }
        BluetoothDevice device = bleDevice.getDevice();
        BluetoothGatt gatt = device == null || context == null ? null : device.connectGatt(context, false, callback);
        if (gatt == null) {
            mainHandler.post(() -> callback.onConnectFail(bleDevice, new OtherException("GATT connect exception occurred!")));
            return null;
        }
        Connection connection = new Connection(bleDevice, gatt, callback);
        connections.put(bleDevice.getMac(), connection);
        mainHandler.post(() -> callback.onConnectSuccess(bleDevice, gatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        return mac != null && connections.containsKey(mac);
    }

    /**
     * The service and characteristic UUIDs are ignored, so any pair succeeds on a connected
     * device. FastBle's notify fails when the characteristic is not found or cannot notify.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection == null) {
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        connection.notifyCallback = callback;
        mainHandler.post(callback::onNotifySuccess);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        if (data == null) {
            mainHandler.post(() -> callback.onWriteFailure(new OtherException("data is Null!")));
            return;
        }
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection == null) {
            mainHandler.post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            return;
        }
        byte[] written = data.clone();
        lastWritten.put(bleDevice.getMac(), written.clone());
        mainHandler.post(() -> {
            // Always reported as packet 1 of 1 carrying all the data, whatever its length, and the
            // UUIDs are ignored. FastBle by default splits data longer than 20 bytes into packets
            // and reports each one as it is sent.
            callback.onWriteSuccess(1, 1, written);
            byte[] reply = replies.get(bleDevice.getMac());
            BleNotifyCallback notifyCallback = connection.notifyCallback;
            if (reply != null && notifyCallback != null && connections.get(bleDevice.getMac()) == connection) {
                notifyCallback.onCharacteristicChanged(reply.clone());
            }
        });
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        Connection connection = connections.remove(bleDevice.getMac());
        if (connection != null) {
            connection.gatt.disconnect();
            BleGattCallback callback = connection.gattCallback;
            mainHandler.post(() -> callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            disconnect(connection.device);
        }
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Connection connection : connections.values()) {
            devices.add(connection.device);
        }
        return devices;
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    private static final class Connection {

        final BleDevice device;

        final BluetoothGatt gatt;

        final BleGattCallback gattCallback;

        BleNotifyCallback notifyCallback;

        Connection(BleDevice device, BluetoothGatt gatt, BleGattCallback gattCallback) {
            this.device = device;
            this.gatt = gatt;
            this.gattCallback = gattCallback;
        }
    }
}
