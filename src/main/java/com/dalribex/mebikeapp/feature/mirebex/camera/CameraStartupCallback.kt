/*
 * Runs once camera permission is granted: it swaps the intro panel for the camera area, builds the
 * Preview use case and asynchronously fetches the ProcessCameraProvider. Only when that future
 * completes are cameraProvider and imageCapture filled in and startCamera called, so the
 * activity's own onResume calls do nothing until then.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.huawei.hms.scankit.R
import permission.PermissionCallback

class CameraStartupCallback(private val activity: CameraReturnActivity) : PermissionCallback {
    override fun onGranted() {
        // 展示相机画面
        activity.binding.layoutAiReturnIntroduce.parentView.visibility = View.GONE
        activity.binding.clCamera.visibility = View.VISIBLE
        activity.binding.topBarLayout.setTopBarBackgroundColor(
            ContextCompat.getColor(
                activity, R.color.transparent
            )
        )
        activity.binding.topBarLayout.setTitle("")
        // 打开相机
        activity.preview = Preview.Builder().setResolutionSelector(activity.resolutionSelector)
            .build()
        try {
            activity.preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
        } catch (e: Exception) {
            // 设置预览画面失败时忽略
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor, so binding and the button changes in startCamera
        // happen on the UI thread.
        cameraProviderFuture.addListener({
            activity.cameraProvider = cameraProviderFuture.get()
            activity.imageCapture = ImageCapture.Builder().build()
            activity.startCamera()
        }, ContextCompat.getMainExecutor(activity))
        activity.binding.previewView.setOnTouchListener(PreviewTouchListener(activity))
    }

    override fun onDenied() {

    }
}
