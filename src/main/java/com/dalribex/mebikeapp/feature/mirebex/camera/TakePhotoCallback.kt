/*
 * Receives the result of saving a capture to the file chosen by the caller, and switches the
 * activity from shooting to review mode.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * 拍照回调：保存成功后解绑相机，显示上传和重拍按钮，并记录照片文件
 */
class TakePhotoCallback(private val activity: CameraReturnActivity, private val file: File) :
    ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.cameraProvider?.unbindAll()
        activity.binding.btnClickUpload.visibility = View.VISIBLE
        activity.binding.btnRetryTakePhoto.visibility = View.VISIBLE
        // INVISIBLE keeps the capture buttons' layout space, unlike the GONE that startCamera uses
        // for the upload buttons.
        activity.binding.btnTakePhoto.visibility = View.INVISIBLE
        activity.binding.btnTurnFlashlight.visibility = View.INVISIBLE
        activity.viewModel.imageFile = file
    }

    /**
     * On failure only a message is printed; the buttons and imageFile stay unchanged, so the page
     * remains in capture mode.
     */
    override fun onError(exception: ImageCaptureException) {
        val errorMessage = "Error capturing image: ${exception.message}"
        println(errorMessage)
    }

}
