package com.dalribex.mebikeapp.image

import android.widget.ImageView
import app.image.ImageLoader

/**
 * Puts a drawable resource or a network image into an ImageView, through the app's ImageLoader.
 */
object ImageLoader2 {

    @JvmStatic
    fun display(resId: Int, view: ImageView) = ImageLoader.loadResource(resId, view)

    @JvmStatic
    fun load(resId: Int, view: ImageView) = ImageLoader.loadResource(resId, view)

    @JvmStatic
    fun loadImage(resId: Int, view: ImageView) = ImageLoader.loadResource(resId, view)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ImageLoader.loadImage(view, url)
}
