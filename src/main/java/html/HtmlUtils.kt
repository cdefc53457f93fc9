/*
 * Parses HTML into styled text; null input gives an empty Spanned.
 */
package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Text with simple HTML markup (font colours). */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
