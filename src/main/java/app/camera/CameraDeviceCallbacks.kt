/*
 * Wraps the camera2 device-state and availability callbacks so that each event runs on a given
 * executor instead of on the thread that delivers it. Some events go through DispatchRunnable or
 * MultiKindRunnable, built with a number and this wrapper. The rest go through a lambda that calls
 * the wrapped callback directly. The wrapped callback is exposed as a JVM field, so Java code
 * holding the wrapper can read it.
 */
package app.camera

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import androidx.camera.camera2.internal.MultiKindRunnable
import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor

/**
 * Camera callbacks that hand each event to the wrapped callback on the given executor.
 */
class CameraDeviceCallbacks {

    class CameraStateCallback(
        private val executor: Executor,
        @JvmField val wrapped: CameraDevice.StateCallback
    ) : CameraDevice.StateCallback() {

        override fun onOpened(camera: CameraDevice) {
            // Nothing waits for the executor, so each event returns to camera2 before the wrapped
            // callback runs.
            executor.execute(DispatchRunnable(7, this, camera))
        }

        override fun onDisconnected(camera: CameraDevice) {
            executor.execute(MultiKindRunnable(5, this, camera))
        }

        override fun onError(camera: CameraDevice, error: Int) {
            executor.execute { wrapped.onError(camera, error) }
        }

        override fun onClosed(camera: CameraDevice) {
            executor.execute { wrapped.onClosed(camera) }
        }
    }

    class CameraAvailabilityCallback(
        private val executor: Executor,
        @JvmField val wrapped: CameraManager.AvailabilityCallback
    ) : CameraManager.AvailabilityCallback() {

        override fun onCameraAvailable(cameraId: String) {
            executor.execute(MultiKindRunnable(6, this, cameraId))
        }

        override fun onCameraUnavailable(cameraId: String) {
            executor.execute { wrapped.onCameraUnavailable(cameraId) }
        }
    }
}
