/*
 * Fixed UUIDs, parsed once per instance. The three differ only in the last digit of the first
 * group, which tells service, write and notify apart.
 */
package com.dalribex.mebikeapp.buletooth

import java.util.UUID

/**
 * The box speaks a UART-style service: one write characteristic and one notify characteristic.
 */
class BleProtocolImpl : BleProtocol {
    override val serviceUuid: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
    override val writeUuid: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    override val notifyUuid: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
}
