/*
 * Supplies protocol 2's UUIDs to CommandFactory callers; each call parses a new UUID from its
 * fixed string.
 */
package command

import java.util.UUID

/**
 * Protocol 2: the UART service 6E400001 with its write characteristic 6E400002.
 */
class NewProtocolCommands : CommandFactory {
    override fun getSendCommand(): UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")

    override fun getVerifyCommand(): UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
}
