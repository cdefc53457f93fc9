/*
 * For example, command 0x05 gives AA 05 AF. Values above 0xFF keep only their low byte, so 0x1FF
 * becomes FF with check byte 55.
 */
package com.dalribex.mebikeapp.buletooth

/**
 * Frames one box command: a start byte, the command and an XOR check of the two.
 */
object BleCommandBuilder {

    private const val START: Int = 0xAA

    @JvmStatic
    fun build(command: Int): ByteArray {
        val commandByte = command and 0xFF
        return byteArrayOf(START.toByte(), commandByte.toByte(), (START xor commandByte).toByte())
    }
}
