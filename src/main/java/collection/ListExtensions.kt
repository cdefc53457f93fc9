package collection

/** The [n]-th element from the end: 1 is the last. */
fun <T> List<T>.getFromEnd(n: Int): T = this[size - n]
