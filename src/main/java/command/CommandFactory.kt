package command

import java.util.UUID

/**
 * The Bluetooth service and write characteristic a bike's command protocol uses.
 */
interface CommandFactory {
    /** The service the commands are written to. */
    fun getSendCommand(): UUID

    /** The characteristic the commands are written to. */
    fun getVerifyCommand(): UUID
}
