/*
 * Read-only holder, covariant in T, so a holder of a subtype can stand where a holder of its
 * supertype is expected.
 */
package app.types

interface ValueHolder<out T> {
    public val value: T
}
