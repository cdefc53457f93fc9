package collection

/** List helpers for Java callers. */
object ListUtils {
    /** The [n]-th element from the end: 1 is the last. */
    @JvmStatic
    fun <T> getFromEnd(list: List<T>, n: Int): T = list.getFromEnd(n)
}
