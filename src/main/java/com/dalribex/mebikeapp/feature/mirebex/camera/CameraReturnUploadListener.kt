/*
 * On a debounced click, uploads the view model's imageFile: it shows a loading message, builds an
 * UploadRequest holding that one file with a media filter and a processor, and routes the outcome
 * to CameraReturnUploadCallback.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import com.velnono.base.R
import com.velnono.common.project.viewmodel.BaseViewModel
import app.dispatch.MediaFileFilter
import media.MediaFileProcessor
import upload.UploadItem
import upload.UploadRequest

class CameraReturnUploadListener(private val view: View, private val activity: CameraReturnActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        val lastClickTime: Long = view.getTag(R.id.view_click_tag) as? Long ?: 0
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {

            (activity.viewModel as BaseViewModel).showLoading("玩命加载中...")

            val builder = UploadRequest.Builder()
            builder.limit = 100
            builder.activity = activity
            builder.items = ArrayList()
            // The single item carries imageFile with index 0; a null imageFile is passed as it is.
            builder.items.add(UploadItem((activity.viewModel as CameraReturnViewModel).imageFile, 0))
            // This assignment comes after the earlier one, so the request starts with a limit of
            // 500.
            builder.limit = 500
            builder.fileFilter = MediaFileFilter(5)
            builder.processor = MediaFileProcessor()
            builder.callback = CameraReturnUploadCallback(activity)
            builder.start()

            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
