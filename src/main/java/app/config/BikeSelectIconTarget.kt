/*
 * Glide target that stores each loaded drawable in ImageLoader.icon; ServiceConfigCallback starts
 * this load with the selected-bike icon URL.
 */
package app.config

import android.graphics.drawable.Drawable
import app.image.ImageLoader
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 选中单车的图标
 */
class BikeSelectIconTarget : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ImageLoader.icon = resource
    }
}
