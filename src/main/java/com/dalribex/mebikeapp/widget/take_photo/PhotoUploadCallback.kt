/*
 * Takes the result of one photo's upload request and writes it onto the record that sat at the
 * given position when the callback was built. On success it stores the returned URL with status 2.
 * onEvent and onVerbose both set status 3, which makes the tile show retry. Both paths release the
 * record's disposable and refresh only that row.
 */
package com.dalribex.mebikeapp.widget.take_photo

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse

/**
 * 图片上传回调
 */
class PhotoUploadCallback(private val adapter: BasePhotoAdapter, private val position: Int) :
    CommonUtils() {

    private val photoItem = adapter.photos[position]

    /**
     * On success the record this callback was built for gets the URL and
     * status 2, and its request handle is released.
     */
    override fun onResult(result: Any?) {
        val response = result as UploadPhotoResponse?
        response?.data?.let {
            // The record is found by identity because deletions may have moved or removed it since
            // the request began; if it is gone, nothing changes.
            val index = adapter.photos.indexOfFirst { p -> p === photoItem }
            if (index < 0) return
            photoItem.uploadUrl = it.imagesURL
            photoItem.status = 2
            photoItem.disposable!!.dispose()
            photoItem.disposable = null
            adapter.notifyItemChanged(index)
        }
    }

    override fun onVerbose(type: Int, extra: String?) {
        onEvent(type, extra)
    }

    override fun onEvent(type: Int, extra: String?) {
        val index = adapter.photos.indexOfFirst { p -> p === photoItem }
        if (index < 0) return
        photoItem.disposable!!.dispose()
        photoItem.disposable = null
        photoItem.status = 3
        adapter.notifyItemChanged(index)
    }
}
