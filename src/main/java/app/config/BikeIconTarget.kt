/*
 * Glide target that stores each loaded drawable in ImageLoader.banner; ServiceConfigCallback
 * starts this load with the bike icon URL.
 */
package app.config

import android.graphics.drawable.Drawable
import app.image.ImageLoader
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 加载单车图标
 */
class BikeIconTarget : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ImageLoader.banner = resource
    }
}
