/*
 * A Source of V that can also be invoked as a zero-argument function, with explicit get and clear.
 */
package app.match

interface ValueHolder<V> : Source<V>, () -> V {
    fun clear()
    fun get(): V
}
