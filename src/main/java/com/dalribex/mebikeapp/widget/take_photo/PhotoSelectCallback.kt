/*
 * Every item is handed on, one onPhotoCompressed call each, in list order. Items without a usable
 * path are skipped silently, and cancel does nothing.
 */
package com.dalribex.mebikeapp.widget.take_photo

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Hands each picked album image to the fragment, compressed when the compress engine ran.
 */
class PhotoSelectCallback(private val fragment: BasePhotoFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { media ->
            val path = if (media.isCompressed) media.compressPath else media.availablePath
            if (!path.isNullOrEmpty()) {
                fragment.onPhotoCompressed(path)
            }
        }
    }

    override fun onCancel() {}
}
