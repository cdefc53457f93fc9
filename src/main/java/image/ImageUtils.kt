/*
 * Static wrappers that Java can call, each forwarding unchanged to one AppUtils loader. The
 * loaders take a URL, a resource id, a raw resource id or a rounded picture with a radius. Note
 * that the resource variants take the id first and the view second.
 */
package image

import android.widget.ImageView
import app.util2.AppUtils

/** Picture loading (see AppUtils). */
object ImageUtils {

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) = AppUtils.loadImage(imageView, url)

    @JvmStatic
    fun loadResource(resId: Int, imageView: ImageView?) = AppUtils.loadResource(resId, imageView)

    @JvmStatic
    fun loadRaw(resId: Int, imageView: ImageView?) = AppUtils.loadRawImage(resId, imageView)

    @JvmStatic
    fun loadRoundedAds(imageView: ImageView?, url: String?, radius: Float) = AppUtils.loadRoundedAds(imageView, url, radius)
}
