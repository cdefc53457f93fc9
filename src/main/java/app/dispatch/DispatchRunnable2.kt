/*
 * Carries one deferred task as a Runnable. The kind chooses a branch in run, which casts target
 * and argument to that branch's types, so each instance must be built with the pair its kind
 * expects. The branches cover releasing surfaces and image readers, forwarding camera, surface and
 * encoder callbacks, finishing capture requests, reporting an observable's value, failing on
 * surface or strict-mode errors, scheduling a profile write, adding animated map markers and
 * binding camera use cases for an activity. Kind 7 chains into kind 9 by queuing a new instance on
 * the request's executor. Kinds with no branch of their own, such as 12 and 17, fall into the last
 * branch.
 */
package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.InteropAccess
import androidx.camera.core.CoreAccess
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.imagecapture.ImageCaptureAccess
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.CoreImplAccess
import androidx.camera.core.impl.Observable
import androidx.camera.video.VideoAccess
import androidx.camera.video.internal.encoder.EncoderAccess
import androidx.core.util.Consumer
import androidx.profileinstaller.ProfileAccess
import app.camera.CameraDeviceCallbacks
import app.util.CommonUtils
import com.google.common.util.concurrent.ListenableFuture
import threading.ThreadChecks
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.encoder.Encoder.SurfaceInput
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.main.AreaImp
import com.dalribex.mebikeapp.feature.mirebex.camera.CameraReturnActivity
import com.mmuu.travel.client.R
import java.util.Objects
import java.util.Random
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Runs one of several deferred tasks, selected by [kind], on [target] and [argument].
 */
class DispatchRunnable2 : Runnable {
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Takes the same three values in a different order and types target as a Surface, so arguments
     * must be placed by this signature and not by the other constructor's.
     */
    constructor(argument: Any?, target: Surface?, kind: Int) {
        this.kind = kind
        this.argument = argument
        this.target = target
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val surface = this.target as Surface
                val surfaceTexture = this.argument as SurfaceTexture
                // The Surface is released before the SurfaceTexture it was made from.
                surface.release()
                surfaceTexture.release()
            }
            1 -> {
                val stateCallback = this.target as CameraDeviceCallbacks.CameraStateCallback
                val cameraDevice = this.argument as CameraDevice
                // Passes the close event on to the wrapped state callback for the same device.
                stateCallback.wrapped.onClosed(cameraDevice)
            }
            2 -> {
                val availabilityCallback = this.target as CameraDeviceCallbacks.CameraAvailabilityCallback
                val cameraId = this.argument as String
                availabilityCallback.wrapped.onCameraUnavailable(cameraId)
            }
            3 -> {
                // Hands the control and completer to InteropAccess.updateConfig, which is
                // responsible for completing the Void future.
                InteropAccess.updateConfig(this.target as Camera2CameraControl, this.argument as CallbackToFutureAdapter.Completer<Void>)
            }
            4 -> {
                val imageReaderProxy = this.target as SafeCloseImageReaderProxy
                val backupImageReaderProxy = this.argument as SafeCloseImageReaderProxy?
                imageReaderProxy.safeClose()
                // The second reader is optional. When argument is null, only the first reader is
                // closed.
                if (backupImageReaderProxy != null) {
                    backupImageReaderProxy.safeClose()
                }
            }
            5 -> {
                val transformationListener = this.target as SurfaceRequest.TransformationInfoListener
                val transformationInfo = this.argument as SurfaceRequest.TransformationInfo
                transformationListener.onTransformationInfoUpdate(transformationInfo)
            }
            6 -> {
                val resultListener = this.argument as Consumer<SurfaceRequest.Result>
                val surface = this.target as Surface
                // The surface is wrapped into a SurfaceRequest.Result by CoreAccess.surfaceResult
                // and given to the listener in argument.
                resultListener.accept(CoreAccess.surfaceResult(4, surface))
            }
            7 -> {
                val request = this.target!!
                val image = this.argument as ImageProxy
                val captureRequest = ImageCaptureAccess.callback(request) as RequestWithCallback
                // This branch must run on the main thread, and the check comes before any state is
                // read.
                ThreadChecks.checkMainThread()
                // An aborted request is dropped quietly, with no completion mark and no result
                // delivery.
                if (!captureRequest.isAborted) {
                    // The capture future must already be done, so this final result cannot be
                    // handled ahead of the captured-image step.
                    CommonUtils.checkState("onImageCaptured() must be called before onFinalResult()", ImageCaptureAccess.captureFuture(captureRequest).isDone)
                    ImageCaptureAccess.markComplete(captureRequest)
                    val takePictureRequest = captureRequest.takePictureRequest
                    // Delivery moves to the request's own executor as a kind 9 task carrying the
                    // same request and image.
                    ImageCaptureAccess.appExecutor(takePictureRequest).execute(DispatchRunnable2(9, takePictureRequest, image))
                }
            }
            8 -> {
                val takePictureManager = this.target as TakePictureManager
                val captureRequest = this.argument as RequestWithCallback
                // Drops the finished or failed request from the manager's set of incomplete
                // requests.
                takePictureManager.incompleteRequests.remove(captureRequest)
            }
            9 -> {
                val takePictureRequest = this.target as TakePictureRequest
                val image = this.argument as ImageProxy
                // Both the in-memory callback and the image must be non-null, or requireNonNull
                // throws here on the request's executor.
                Objects.requireNonNull(takePictureRequest.getInMemoryCallback())
                Objects.requireNonNull(image)
            }
            10 -> {
                val observable = this.target as ConstantObservable<Any?>
                val observer = this.argument as Observable.Observer<Any?>
                try {
                    // get() blocks until the observable's future has a value. Either failure from
                    // get is passed to the observer's onError instead of propagating.
                    observer.onNewData(CoreImplAccess.valueFuture(observable).get())
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e: InterruptedException) {
                    observer.onError(e)
                }
            }
            11 -> {
                val deferrableSurface = this.target as DeferrableSurface
                val stackTrace = this.argument as String
                try {
                    // Waits for the surface's termination future. Only after it completes normally
                    // is the global total count decremented and the counts logged.
                    CoreImplAccess.terminationFuture(deferrableSurface).get()
                    CoreImplAccess.printGlobalDebugCounts(deferrableSurface, CoreImplAccess.totalCount().decrementAndGet(), CoreImplAccess.usedCount().get(), "Surface terminated")
                } catch (e: Exception) {
                    // The stack trace captured as argument is logged first, so the failure report
                    // keeps the place the surface came from.
                    Logger.e(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace
                    )
                    // The closed flag and use count in the message are read while holding the
                    // surface's lock. The thrown exception keeps the original failure as its
                    // cause.
                    synchronized(CoreImplAccess.lock(deferrableSurface)) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface, CoreImplAccess.isClosed(deferrableSurface), CoreImplAccess.useCount(deferrableSurface)
                            ), e
                        )
                    }
                }
            }
            13 -> {
                val videoCapture = this.target as VideoCapture<*>
                // Uses an identity check, so the pipeline is cleared only when the given surface
                // is still the exact one the video capture holds; a newer surface leaves it
                // intact.
                if ((this.argument as DeferrableSurface?) === VideoAccess.deferrableSurface(videoCapture)) {
                    VideoAccess.clearPipeline(videoCapture)
                }
            }
            14 -> {
                this.target as EncoderImpl
                // This task always ends with a NullPointerException.
                throw NullPointerException()
            }
            15 -> {
                val encoderInput = this.target!!
                (this.argument as CallbackToFutureAdapter.Completer<Any?>).set(EncoderAccess.bufferProviderState(encoderInput))
            }
            16 -> {
                (this.argument as SurfaceInput.OnSurfaceUpdateListener).onSurfaceUpdate(this.target as Surface)
            }
            18 -> {
                val fragmentName = this.target as String
                val policyViolation = this.argument as Violation
                // The violation is logged with the fragment name, then thrown, so it ends the
                // running thread as the penalty demands.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, policyViolation)
                throw policyViolation
            }
            19 -> {
                val context = this.argument as Context
                // On API 28 and above an async handler on the main looper is used; older versions
                // use a plain main-looper Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileAccess.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the write is delayed
                // by 5000 to 5999 ms, for example 5342 ms when nextInt returns 342.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed({ ProfileAccess.writeInBackground(context) }, (nextInt + 5000).toLong())
            }
            20 -> {
                val beans = this.target as List<MarkerBean?>
                val areaImp = this.argument as AreaImp
                val added = ArrayList<Marker>()
                for (bean in beans) {
                    // A null bean, or an area with no map view, adds no marker for that entry, and
                    // that entry is skipped below.
                    val marker: Marker? = if (bean != null) {
                        val latLng = LatLng(bean.latitude, bean.longitude)
                        val mapView = areaImp.mapView
                        if (mapView != null) {
                            mapView.addMarker(latLng, R.mipmap.area_point_normal_icon, false)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (marker != null) {
                        // Each marker carries its bean as its object and grows from zero to full
                        // size over 200 ms.
                        marker.setObject(bean)
                        added.add(marker)
                        val scaleAnimation: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
                        scaleAnimation.setDuration(200L)
                        marker.setAnimation(scaleAnimation)
                        marker.startAnimation()
                    }
                }
                // The markers join pointMarkers on the main thread, and only while these points
                // are still the ones shown; otherwise they are taken off the map.
                Handler(Looper.getMainLooper()).post {
                    // Reference comparison: a new list with the same contents still counts as
                    // changed, so these markers are removed.
                    if (areaImp.markerPoints === beans) {
                        areaImp.pointMarkers?.addAll(added)
                    } else {
                        areaImp.mapView?.removeMarkers(added)
                    }
                }
            }
            else -> {
                // Any kind not matched above ends up here, including the unlisted numbers.
                val activity = this.target as CameraReturnActivity
                val cameraProviderFuture: Future<*> = this.argument as ListenableFuture<*>
                // get() blocks the running thread until the provider future completes. A failure
                // here is outside the try below and propagates.
                activity.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                val builder = ImageCapture.Builder()
                // Sets the capture mode option to 0.
                builder.mutableConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 0)
                activity.imageCapture = builder.build()
                try {
                    // unbindAll runs before binding so use cases bound earlier are released. If
                    // binding throws, the trace is printed and camera keeps its previous value.
                    activity.cameraProvider?.unbindAll()
                    activity.camera = activity.cameraProvider?.bindToLifecycle(
                        activity,
                        activity.cameraSelector,
                        activity.preview,
                        activity.imageCapture
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
