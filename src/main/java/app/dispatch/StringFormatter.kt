package app.dispatch

/** Builds debug strings. */
object StringFormatter {

    /** Appends [middle] and [end] to [builder] and returns the text. */
    @JvmStatic
    fun wrap(builder: StringBuilder, middle: String?, end: String?): String =
        builder.append(middle).append(end).toString()
}
