/*
 * Forwards to the getFromEnd extension as a static Java call; n of 1 yields list[size - 1].
 */
package collection

/** List helpers for Java callers (see ListUtils). */
object ListHelper {
    @JvmStatic
    fun <T> getFromEnd(list: List<T>, n: Int): T = list.getFromEnd(n)
}
