/*
 * Built with the processor, texture and surface of one input, and run once the camera reports the
 * result of that surface request.
 */
package app.render

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ProcessingAccess
import androidx.core.util.Consumer

/**
 * Receives the result of an input surface handed to a [DefaultSurfaceProcessor]: once the camera is
 * done with it, the texture stops delivering frames, both are released and the processor counts
 * one input surface less (and releases itself if that was the last one and release was asked).
 */
class SurfaceResultConsumer(
    private val processor: DefaultSurfaceProcessor,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceRequest.Result> {

    override fun accept(result: SurfaceRequest.Result) {
        // The listener is removed first so that no frame callback reaches a released texture.
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        // The count drops before the check, so the check sees this input as already gone.
        ProcessingAccess.addInputSurfaceCount(processor, -1)
        ProcessingAccess.checkReadyToRelease(processor)
    }
}
