/*
 * A static facade onto the single BusRegistry.shared: every field and method resolves to it, so
 * keys are shared with the other bus objects.
 */
package bus

/** The app's event bus (see [BusRegistry]). */
object LiveDataBus {

    /**
     * Only companion fields are reachable; the private constructor prevents instances, and all
     * three names point to one registry.
     */
    class Holder private constructor() {
        companion object {
            @JvmField
            val instance: BusRegistry = BusRegistry.shared

            @JvmField
            val INSTANCE: BusRegistry = BusRegistry.shared

            @JvmField
            val DEFAULT: BusRegistry = BusRegistry.shared
        }
    }

    /**
     * Both fields are that same shared registry under other names.
     */
    class AnalyticsEventLogger private constructor() {
        companion object {
            @JvmField
            val INSTANCE: BusRegistry = BusRegistry.shared

            @JvmField
            val FaceAuthManager: BusRegistry = BusRegistry.shared
        }
    }

    @JvmStatic
    fun get(): BusRegistry = BusRegistry.shared

    @JvmStatic
    fun <T> get(key: String): BusChannel<T> = BusRegistry.shared.with(key)

    @JvmStatic
    fun <T> with(key: String): BusChannel<T> = BusRegistry.shared.with(key)

    @JvmStatic
    fun remove(key: String) {
        BusRegistry.shared.remove(key)
    }
}
