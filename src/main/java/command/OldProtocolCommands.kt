/*
 * Supplies protocol 1's UUIDs, which are 16-bit IDs expanded on the Bluetooth base UUID; each call
 * parses a new UUID.
 */
package command

import java.util.UUID

/**
 * Protocol 1: the serial-port service FFE0 with its characteristic FFE1.
 */
class OldProtocolCommands : CommandFactory {
    override fun getSendCommand(): UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")

    override fun getVerifyCommand(): UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
}
