/*
 * Wraps an untyped processing request and reads its callback through ImageCaptureAccess on every
 * access.
 */
package imaging

import androidx.camera.core.imagecapture.ImageCaptureAccess

/**
 * One picture request of CameraX's image capture pipeline (a ProcessingRequest, package-private in
 * androidx.camera.core.imagecapture) as the app's dispatchers pass it around; [request] is the
 * callback that the pipeline reports the picture's result to (a RequestWithCallback).
 */
class CaptureRequestHolder(@JvmField val processingRequest: Any) {

    /**
     * Nothing is cached, so each read asks the request again, and the result may be null.
     */
    val request: Any?
        get() = ImageCaptureAccess.callback(processingRequest)
}
