/*
 * Bridges one camera capture request to a future through its completer; completion, failure and
 * cancellation each settle that future.
 */
package capture

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes [completer] when the one capture request it is attached to completes or fails. */
class CompleterCaptureCallback(private val completer: CallbackToFutureAdapter.Completer<Any?>) : CameraCaptureCallback() {

    override fun onCaptureCompleted(captureConfigId: Int, cameraCaptureResult: CameraCaptureResult) {
        // The future completes with a null value; the capture result is not passed on.
        completer.set(null)
    }

    override fun onCaptureFailed(captureConfigId: Int, failure: CameraCaptureFailure) {
        // The failure reason code goes into the exception message, so it reaches whoever reads the
        // future.
        completer.setException(IllegalStateException("Capture request failed with reason " + failure.reason))
    }

    override fun onCaptureCancelled(captureConfigId: Int) {
        completer.setCancelled()
    }
}
