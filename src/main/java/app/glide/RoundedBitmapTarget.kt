/*
 * Glide target that turns each loaded bitmap into a RoundedBitmapDrawable before showing it; the
 * radius is converted from dp to pixels using the display density.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

/** Shows the loaded picture with corners rounded by [radius] dp. */
class RoundedBitmapTarget(
    private val context: Context,
    view: ImageView,
    private val radius: Float
) : BitmapImageViewTarget(view) {

    override fun setResource(resource: Bitmap?) {
        // A null resource goes to the base class instead of being made into a drawable.
        if (resource == null) {
            super.setResource(null)
            return
        }
        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
        // For example, 8 dp on a density-3 screen gives a 24-pixel radius.
        drawable.cornerRadius = radius * context.resources.displayMetrics.density
        view.setImageDrawable(drawable)
    }
}
