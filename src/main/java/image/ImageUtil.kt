/*
 * A static entry point for Java callers that forwards straight to AppUtils.loadImage.
 */
package image

import android.widget.ImageView
import app.util2.AppUtils

/** Picture loading (see AppUtils). */
object ImageUtil {
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) = AppUtils.loadImage(imageView, url)
}
