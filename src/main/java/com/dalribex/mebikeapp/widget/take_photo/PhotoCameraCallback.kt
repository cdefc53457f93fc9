/*
 * Only the first item of the result is read. A null or empty list, or a null or empty path,
 * reports nothing, and cancel is ignored.
 */
package com.dalribex.mebikeapp.widget.take_photo

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Hands the photo just taken to the fragment, compressed when the compress engine ran.
 */
class PhotoCameraCallback(private val fragment: BasePhotoFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        // The compressed file is used only when the compress flag is set; otherwise the available
        // path is used.
        val path = if (media.isCompressed) media.compressPath else media.availablePath
        if (!path.isNullOrEmpty()) {
            fragment.onPhotoCompressed(path)
        }
    }

    override fun onCancel() {}
}
