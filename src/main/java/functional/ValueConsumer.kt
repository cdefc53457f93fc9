/*
 * As a fun interface, it can be implemented directly by a Kotlin lambda.
 */
package functional

/** Receives one value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
