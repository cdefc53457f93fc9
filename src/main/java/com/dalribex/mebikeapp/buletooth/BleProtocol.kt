/*
 * Implementations supply the service UUID and the two characteristic UUIDs under it.
 */
package com.dalribex.mebikeapp.buletooth

import java.util.UUID

/**
 * GATT service of the battery box: commands are written to one characteristic and answers arrive
 * as notifications on another.
 */
interface BleProtocol {
    val serviceUuid: UUID
    val writeUuid: UUID
    val notifyUuid: UUID
}
