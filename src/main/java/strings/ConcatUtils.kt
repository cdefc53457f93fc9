/*
 * Holds one static helper for Java callers. For example, concatTwo("img", ".jpg") gives "img.jpg"
 * and concatTwo(null, "x") gives "nullx".
 */
package strings

/**
 * String joining used when building file names.
 */
object ConcatUtils {

    /**
     * Joins the two parts; a null part is appended as "null", as StringBuilder does.
     */
    @JvmStatic
    fun concatTwo(first: String?, second: String?): String {
        return StringBuilder().append(first).append(second).toString()
    }
}
