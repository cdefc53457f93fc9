/*
 * Exposes BusRegistry.shared as a static Java field, captured once when Holder's companion
 * initialises.
 */
package eventbus

import bus.BusRegistry

/** The app's event bus as the ride screen reaches it (see [BusRegistry]). */
object EventBusCore {
    class Holder private constructor() {
        companion object {
            @JvmField
            val DEFAULT_BUS: BusRegistry = BusRegistry.shared
        }
    }
}
