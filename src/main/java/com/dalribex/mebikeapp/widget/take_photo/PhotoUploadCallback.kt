package com.dalribex.mebikeapp.widget.take_photo

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse

/**
 * 图片上传回调
 */
class PhotoUploadCallback(private val adapter: BasePhotoAdapter, private val position: Int) :
    CommonUtils() {

    /**
     * On success the record at the position fixed when this callback was built gets the URL and
     * status 2, and its request handle is released.
     */
    override fun onResult(result: Any?) {
        val response = result as UploadPhotoResponse?
        response?.data?.let {
            adapter.photos[position].uploadUrl = it.imagesURL
            adapter.photos[position].status = 2
            adapter.photos[position].disposable!!.dispose()
            adapter.photos[position].disposable = null
            adapter.notifyItemChanged(position)
        }
    }

    override fun onVerbose(type: Int, extra: String?) {
        onEvent(type, extra)
    }

    /**
     * Any event is treated as a failure: status 3 brings up the retry button on rebind.
     */
    override fun onEvent(type: Int, extra: String?) {
        adapter.photos[position].disposable!!.dispose()
        adapter.photos[position].disposable = null
        adapter.photos[position].status = 3
        adapter.notifyItemChanged(position)
    }
}
