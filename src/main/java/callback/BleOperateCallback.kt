/*
 * onFailure's exception may be null; onSuccess always receives a non-null byte array.
 */
package callback

import com.clj.fastble.exception.BleException

/**
 * Result of one Bluetooth write by ble.BleController.
 */
interface BleOperateCallback {
    fun onFailure(exception: BleException?)

    fun onSuccess(data: ByteArray)
}
