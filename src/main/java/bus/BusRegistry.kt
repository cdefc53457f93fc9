/*
 * Creates channels lazily by key under a lock; the extra accessors all return the same channel
 * that with returns.
 */
package bus

/**
 * The app's event bus: one channel per key, shared by every name the bus is reached under
 * ([LiveEventBus], [MessageBus], [LiveDataBus]), so a value posted through one is observed through
 * the others.
 */
class BusRegistry private constructor() {

    private val channels = HashMap<String, BusChannel<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BusChannel<T> = synchronized(channels) {
        // An unchecked cast, so each key must always be used with one value type.
        channels.getOrPut(key) { BusChannel() } as BusChannel<T>
    }

    fun <T> get(key: String): BusChannel<T> = with(key)

    fun <T> channel(key: String): BusChannel<T> = with(key)

    fun <T> event(key: String): BusChannel<T> = with(key)

    /**
     * Holders of the removed channel keep it, and the next with(key) creates a new channel they do
     * not share.
     */
    fun remove(key: String) {
        synchronized(channels) {
            channels.remove(key)
        }
    }

    companion object {
        @JvmField
        val shared = BusRegistry()
    }
}
