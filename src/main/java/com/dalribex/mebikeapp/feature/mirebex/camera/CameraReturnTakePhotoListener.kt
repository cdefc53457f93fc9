/*
 * Captures a photo into a new file from the activity and hands the result to a TakePhotoCallback;
 * clicks are debounced by 1000 ms.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.velnono.base.R

class CameraReturnTakePhotoListener(private val view: View, private val activity: CameraReturnActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        val lastClickTime: Long = view.getTag(R.id.view_click_tag) as? Long ?: 0
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {

            try {
                val photoFile = activity.createImageFile()
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // With the main executor, TakePhotoCallback runs on the main thread.
                val executor = ContextCompat.getMainExecutor(activity)

                // If there is no imageCapture, the ?. call takes no picture, but the file has
                // already been created.
                activity.imageCapture?.takePicture(
                    outputOptions, executor,
                    TakePhotoCallback(activity, photoFile)
                )

            } catch (e: Exception) {
                // A failure in file creation or capture setup is only printed, and the click time
                // below is still stored, so a retry must wait out the 1000 ms.
                e.printStackTrace()
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
