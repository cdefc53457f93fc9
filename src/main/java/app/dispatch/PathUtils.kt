package app.dispatch

/** Builds file paths. */
object PathUtils {
    /** Appends [separator] and [child] to [builder] and returns the path. */
    @JvmStatic
    fun joinPath(builder: StringBuilder, separator: String?, child: String?): String =
        builder.append(separator).append(child).toString()
}
