/*
 * Exposes the process-wide BusRegistry instance through one Java-visible field.
 */
package bus.events

import bus.BusRegistry

/** The event bus as the appointment page reaches it (see [BusRegistry]). */
object EventChannels {
    @JvmField
    val shared: BusRegistry = BusRegistry.shared
}
