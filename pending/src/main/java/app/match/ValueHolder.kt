package app.match

/**
 * Adds clear() and get() to a Source of the same value type.
 */
interface ValueHolder<V> : Source<V>, mg.a_2<V> {
    fun clear()
    fun get(): V
}
