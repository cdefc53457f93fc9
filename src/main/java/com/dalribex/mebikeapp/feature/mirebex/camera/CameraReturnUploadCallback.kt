/*
 * Receives the upload result for the return photo and passes it on to the view model: a missing
 * image goes to onImageMissing, and otherwise uploadImage runs.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import java.io.File
import upload.UploadCallback

class CameraReturnUploadCallback(val activity: CameraReturnActivity) : UploadCallback {

    override fun onStart() = Unit

    override fun onUploadFinish(file: File?, name: String?) {

        // A null file leaves whatever imageFile the view model already holds, so the check below
        // can still find an earlier image.
        file?.let { (activity.viewModel as CameraReturnViewModel).imageFile = it }

        val viewModel = activity.viewModel as CameraReturnViewModel

        if (viewModel.imageFile == null)
            viewModel.onImageMissing()
        else
            viewModel.uploadImage()
    }

    /**
     * The retry message is not used; the same check runs as on finish, but no file is stored.
     */
    override fun onUploadRetry(message: String?) {

        val viewModel = activity.viewModel as CameraReturnViewModel

        if (viewModel.imageFile == null)
            viewModel.onImageMissing()
        else
            viewModel.uploadImage()
    }
}
