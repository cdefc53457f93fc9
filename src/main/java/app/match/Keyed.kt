/*
 * Declares a string key plus an equality-style match against any object.
 */
package app.match

interface Keyed<T> {
    fun key(): String
    fun matches(other: Any?): Boolean
}
