/*
 * Forwards to BusRegistry.shared: with returns the channel for a key and remove drops it. The
 * object keeps no state of its own.
 */
package com.dalribex.mebikeapp.feature.main

import bus.BusChannel
import bus.BusRegistry

/**
 * The app's event bus (BusRegistry.shared) with untyped channels, for the main page's observers
 * that read the payload as Any or ignore it.
 */
object MainEventBus {

    fun with(key: String): BusChannel<Any> = BusRegistry.shared.with(key)

    fun remove(key: String) {
        BusRegistry.shared.remove(key)
    }
}
