/*
 * Bundles many small deferred tasks into one Runnable, with kind choosing the branch and target
 * and payload cast to what that branch needs. The creator must therefore pair each kind with
 * objects of matching types. Most branches forward a single value to a listener or callback, such
 * as capture results, surface requests, encoder output, fonts or window layout. Others change
 * shared camera state, including callback sets, use-case attach maps and capture-session lists, or
 * update map markers and a payment view's height. Kind 11 processes a capture and posts a
 * follow-up to the main thread, including kind 12 for errors, which in turn hands the error to the
 * app's executor.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaFormat
import android.view.Surface
import android.view.View

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.Camera2Access
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.ProcessingNode
import androidx.camera.core.imagecapture.ImageCaptureAccess
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.CoreAccess
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.CoreImplAccess
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ProcessingAccess
import androidx.constraintlayout.motion.widget.MotionAccess
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.EncodedDataImpl
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.window.layout.WindowAccess
import androidx.window.layout.WindowLayoutInfo

import com.amap.api.maps.model.animation.ScaleAnimation
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.databinding.ActivityPayment840Binding
import com.dalribex.mebikeapp.feature.pay.payment840.Payment840Activity
import com.dalribex.mebikeapp.feature.main.BikeMarkerMapController
import com.dalribex.mebikeapp.feature.pay.payment840.Payment840Listener
import app.mirebex.SendBoxInstructCallback
import app.util2.AppUtils
import app.util.CommonUtils
import threading.ThreadChecks
import imaging.CaptureRequestHolder
import app.camera.CameraDeviceCallbacks
import androidx.core.util.Consumer
import app.render.SurfaceResultConsumer
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.OutputConfig

import java.util.Objects

/**
 * Runs one of several small deferred tasks, selected by [kind], on [target] with [payload].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Builds a kind 1 task. Note that the failure becomes target and the callback becomes payload,
     * the reverse of the parameter order.
     */
    constructor(callback: CameraCaptureCallback, failure: CameraCaptureFailure) : this(1, failure, callback)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val control = target as Camera2CameraControlImpl
                val callback = payload as CameraCaptureCallback
                val callbackSet = Camera2Access.cameraCaptureCallbackSet(control)
                // Kind 0 removes the callback from both the callback collection and the executor
                // map, so the two stay in step.
                Camera2Access.captureCallbacks(callbackSet).remove(callback)
                Camera2Access.captureCallbackExecutors(callbackSet).remove(callback)
            }

            // Kind 1 reports the failure to the callback under CaptureConfig.DEFAULT_ID.
            1 -> {
                (payload as CameraCaptureCallback)
                    .onCaptureFailed(CaptureConfig.DEFAULT_ID, target as CameraCaptureFailure)
            }

            2 -> {
                val sessionCallback =
                    target
                val result =
                    payload as TotalCaptureResult
                // Kind 2 treats a listener that returns true as finished. Finished listeners are
                // gathered first and removed after the loop, so the collection is not changed
                // while it is being iterated.
                val finishedListeners = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
                val listeners =
                    Camera2Access.resultListeners(sessionCallback)
                for (listener in listeners) {
                    if (listener.onCaptureResult(result)) {
                        finishedListeners.add(listener)
                    }
                }
                // When no listener finished, the removal is skipped entirely.
                if (finishedListeners.isNotEmpty()) {
                    listeners.removeAll(finishedListeners)
                }
            }

            3 -> {
                val camera: Any =
                    target!!
                val useCaseId: String? = payload as String?
                Camera2Access.debugLog(camera, "Use case $useCaseId INACTIVE")
                val attachInfoMap = Camera2Access.attachedUseCases(camera)
                // Kind 3 marks a known use case inactive and drops its entry only if it is also no
                // longer attached. An attached but inactive use case stays in the map. An unknown
                // id leads only to the log line and the update below.
                if (attachInfoMap.containsKey(useCaseId)) {
                    val attachInfo =
                        attachInfoMap[useCaseId] as UseCaseAttachState.UseCaseAttachInfo
                    CoreImplAccess.setActive(attachInfo, false)
                    if (!CoreImplAccess.getAttached(attachInfo)) {
                        attachInfoMap.remove(useCaseId)
                    }
                }
                // The capture session config is rebuilt in every case, even when the id was not
                // found.
                Camera2Access.updateCaptureSessionConfig(camera)
            }

            4 -> {
                (target as SessionConfig.CloseableErrorListener).close()
            }

            5 -> {
                val camera: Any =
                    target!!
                val captureConfigs =
                    payload as List<CaptureConfig>
                val cameraControl =
                    Camera2Access.cameraControl(camera)
                // Kind 5 decrements the control's use count in finally, so the count drops by one
                // whether or not submitting the requests throws.
                try {
                    Camera2Access.submitCaptureRequests(camera, captureConfigs)
                } finally {
                    Camera2Access.decrementUseCount(cameraControl)
                }
                return
            }

            6 -> {
                val session =
                    target!!
                val closedSession =
                    payload!!
                val repository =
                    Camera2Access.captureSessionRepository(session)
                // Kind 6 removes the session from both the open and the closing lists under the
                // repository's lock. The finish and close notifications run after the lock is
                // released.
                synchronized(Camera2Access.repositoryLock(repository)) {
                    Camera2Access.captureSessions(repository).remove(session)
                    Camera2Access.closingCaptureSessions(repository).remove(session)
                }
                Camera2Access.onSessionFinished(session, closedSession)
                // Throws a NullPointerException if the session has no state callback, before
                // onClosed is reached.
                Objects.requireNonNull(Camera2Access.sessionStateCallback(session))
                Camera2Access.onClosed(Camera2Access.sessionStateCallback(session), closedSession)
            }

            7 -> {
                val stateCallback: CameraDeviceCallbacks.CameraStateCallback =
                    target as CameraDeviceCallbacks.CameraStateCallback
                val device: CameraDevice =
                    payload as CameraDevice
                // Kind 7 passes the opened device to the wrapped callback.
                stateCallback.wrapped.onOpened(device)
            }

            8 -> {
                // Kind 8 tells the payload listener that the reader has an image available.
                val reader: MetadataImageReader =
                    target as MetadataImageReader
                (payload as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }

            9 -> {
                val listener: SurfaceRequest.TransformationInfoListener =
                    target as SurfaceRequest.TransformationInfoListener
                val info: SurfaceRequest.TransformationInfo =
                    payload as SurfaceRequest.TransformationInfo
                // Kind 9 delivers the new transformation info to the listener.
                listener.onTransformationInfoUpdate(info)
            }

            10 -> {
                val resultCallback: Consumer<SurfaceRequest.Result> =
                    target as Consumer<SurfaceRequest.Result>
                val surface = payload as Surface
                // Kind 10 reports a result built from code 3 and the given surface to the result
                // consumer.
                resultCallback.accept(CoreAccess.surfaceResult(3, surface))
            }

            11 -> {
                val processingNode: ProcessingNode =
                    target as ProcessingNode
                val inputPacket: Any =
                    payload!!
                // Kind 11 reads the request once so every path below, including each error path,
                // reports against it. Requests with no output file options are processed in
                // memory, and the rest are written to disk.
                val request = ImageCaptureAccess.processingRequest(inputPacket)
                try {
                    if (ImageCaptureAccess.outputFileOptions(ImageCaptureAccess.processingRequest(inputPacket)) == null) {
                        val image =
                            ImageCaptureAccess.processInMemoryCapture(processingNode, inputPacket)
                        // The in-memory result is delivered on the main thread.
                        AppUtils.mainThreadExecutor().execute(
                            Runnable {
                                ImageCaptureAccess.onFinalResult(request,
                                image)
                            }
                        )
                    } else {
                        val outputResults =
                            ImageCaptureAccess.processOnDiskCapture(processingNode, inputPacket)
                        // The on-disk results are posted to the main thread together with the
                        // request.
                        AppUtils.mainThreadExecutor().execute(
                            androidx.camera.camera2.internal.MultiKindRunnable(
                                10,
                                CaptureRequestHolder(request),
                                outputResults
                            )
                        )
                    }
                } catch (e: ImageCaptureException) {
                    // An ImageCaptureException is passed on unchanged to a kind 12 task on the
                    // main thread.
                    AppUtils.mainThreadExecutor().execute(
                        DispatchRunnable(
                            12,
                            request,
                            e
                        )
                    )
                } catch (e: OutOfMemoryError) {
                    // Low memory and other runtime failures are wrapped in an
                    // ImageCaptureException with code 0 and their own message. Every failure
                    // therefore ends in a kind 12 task on the main thread.
                    val lowMemoryError: ImageCaptureException =
                        ImageCaptureException(
                            0,
                            "Processing failed due to low memory.",
                            e
                        )
                    AppUtils.mainThreadExecutor().execute(
                        DispatchRunnable(
                            12,
                            request,
                            lowMemoryError
                        )
                    )
                } catch (e: RuntimeException) {
                    val processingError: ImageCaptureException =
                        ImageCaptureException(
                            0,
                            "Processing failed.",
                            e
                        )
                    AppUtils.mainThreadExecutor().execute(
                        DispatchRunnable(
                            12,
                            request,
                            processingError
                        )
                    )
                }
            }

            12 -> {
                val request: Any =
                    target!!
                val error: ImageCaptureException =
                    payload as ImageCaptureException
                // Kind 12 requires a non-null callback for the request and must run on the main
                // thread. If the request was aborted, the error is dropped. Otherwise checkState
                // throws unless the capture future is already done.
                val requestCallback =
                    ImageCaptureAccess.callback(request)!!
                ThreadChecks.checkMainThread()
                if (!ImageCaptureAccess.isAborted(requestCallback)) {
                    CommonUtils.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        ImageCaptureAccess.captureFuture(requestCallback).isDone()
                    )
                    // The callback is marked complete before the error is handed to the picture
                    // request's app executor.
                    ImageCaptureAccess.markComplete(requestCallback)
                    ThreadChecks.checkMainThread()
                    val pictureRequest = ImageCaptureAccess.takePictureRequest(requestCallback)
                    ImageCaptureAccess.appExecutor(pictureRequest).execute(
                        androidx.camera.camera2.internal.MultiKindRunnable(11, pictureRequest, error)
                    )
                }
            }

            13 -> {
                val pictureRequest =
                    target as TakePictureRequest
                val outputResults: ImageCapture.OutputFileResults =
                    payload as ImageCapture.OutputFileResults
                val onDiskCallback =
                    pictureRequest.getOnDiskCallback()
                // Kind 13 requires both the on-disk callback and the results to be non-null, then
                // passes the saved-image results to the callback.
                Objects.requireNonNull(onDiskCallback)
                Objects.requireNonNull(outputResults)
                onDiskCallback!!.onImageSaved(outputResults)
            }

            14 -> {
                val observable = target as LiveDataObservable<*>
                val completer =
                    payload as CallbackToFutureAdapter.Completer<Any?>
                // Kind 14 completes from the LiveData's current value. No value yet fails the
                // future, a result with an error fails it with that error, and otherwise the
                // future gets the result's value.
                val result =
                    observable.liveData.value as LiveDataObservable.Result<*>?
                if (result == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    val error = result.error
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        completer.set(result.value)
                    } else {
                        completer.setException(error)
                    }
                }
            }

            15 -> {
                val observerAdapter =
                    target as Map.Entry<*, *>
                val result =
                    payload as LiveDataObservable.Result<*>
                // Kind 15 delivers only while the entry's value is non-null, with the entry's key
                // being the observer. A result without an error goes to onNewData, and one with an
                // error goes to onError.
                if (observerAdapter.value != null) {
                    val error = result.error
                    val completedSuccessfully = error == null
                    val observer = observerAdapter.key as Observable.Observer<Any?>
                    if (completedSuccessfully) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        observer.onNewData(result.value)
                    } else {
                        observer.onError(error!!)
                    }
                }
            }

            16 -> {
                val processor: DefaultSurfaceProcessor =
                    target as DefaultSurfaceProcessor
                val surfaceRequest: SurfaceRequest =
                    payload as SurfaceRequest
                // Kind 16 counts one more input surface, then checks that the renderer is
                // initialized and that this runs on the GL thread. It builds a SurfaceTexture on
                // the renderer's texture and hands the request a Surface over it. Results arrive
                // through SurfaceResultConsumer on the GL executor.
                ProcessingAccess.addInputSurfaceCount(processor, 1)
                val renderer = ProcessingAccess.glRenderer(processor)
                ProcessingAccess.checkInitializedOrThrow(renderer, true)
                ProcessingAccess.checkGlThreadOrThrow(renderer)
                val textureName: Int = renderer.getTextureName()
                val surfaceTexture = SurfaceTexture(
                    textureName
                )
                // Sizes the texture buffers to the requested resolution. For example, a 1920x1080
                // request gives 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(
                    surfaceRequest.resolution.getWidth(),
                    surfaceRequest.resolution.getHeight()
                )
                val surface = Surface(surfaceTexture)
                surfaceRequest.provideSurface(
                    surface,
                    ProcessingAccess.glExecutor(processor),
                    SurfaceResultConsumer(processor, surfaceTexture, surface)
                )
                // The processor then receives each new frame on the GL handler.
                surfaceTexture.setOnFrameAvailableListener(
                    processor,
                    ProcessingAccess.glHandler(processor)
                )
            }

            17 -> {
                val processor: DefaultSurfaceProcessor =
                    target as DefaultSurfaceProcessor
                val pending: Any =
                    payload!!
                // Kind 17 queues the payload on the processor's pending snapshot list.
                ProcessingAccess.pendingSnapshots(processor).add(pending)
            }

            18 -> {
                throw NullPointerException()
            }

            // Kind 19 forwards the new buffer provider state to the observer.
            19 -> {
                (target as Observable.Observer<BufferProvider.State>).onNewData(
                    payload as BufferProvider.State
                )
            }

            20 -> {
                val encoderCallback: EncoderCallback =
                    target as EncoderCallback
                val format: MediaFormat =
                    payload as MediaFormat
                // Kind 20 wraps the format in an OutputConfig that always returns it, then reports
                // that config to the encoder callback.
                encoderCallback.onOutputConfigUpdate(OutputConfig { format })
            }

            21 -> {
                val encoderCallback: EncoderCallback =
                    target as EncoderCallback
                val encodedData: EncodedDataImpl =
                    payload as EncodedDataImpl
                // Kind 21 passes the encoded data to the encoder callback.
                encoderCallback.onEncodedData(encodedData)
            }

            22 -> {
                val surfaceProvider: Preview.SurfaceProvider =
                    target as Preview.SurfaceProvider
                val surfaceRequest: SurfaceRequest =
                    payload as SurfaceRequest
                // Kind 22 asks the surface provider to fulfil the surface request.
                surfaceProvider.onSurfaceRequested(surfaceRequest)
            }

            23 -> {
                val transition =
                    target as ViewTransition
                val views: Array<View> =
                    payload as Array<View>
                // Kind 23 treats a tag id of -1 as not configured. A set tag receives the current
                // nanoTime on every view, and a clear tag is reset to null on every view.
                if (MotionAccess.setsTag(transition) != -1) {
                    for (view in views) {
                        view.setTag(MotionAccess.setsTag(transition), System.nanoTime())
                    }
                }
                if (MotionAccess.clearsTag(transition) != -1) {
                    val length = views.size
                    var i = 0
                    while (i < length) {
                        views[i].setTag(MotionAccess.clearsTag(transition), null)
                        i++
                    }
                }
            }

            24 -> {
                val fontCallback: ResourcesCompat.FontCallback = target as ResourcesCompat.FontCallback
                val typeface: Typeface = payload as Typeface
                // Kind 24 reports the loaded typeface to the font callback.
                fontCallback.onFontRetrieved(typeface)
            }

            26 -> {
                val wrapper: Any =
                    target!!
                val newLayoutInfo: WindowLayoutInfo = payload as WindowLayoutInfo
                // Kind 26 passes the new window layout info to the wrapper's callback.
                WindowAccess.callback(wrapper).accept(newLayoutInfo)
            }

            27 -> {
                val pointList: List<MarkerBean> = target as List<MarkerBean>
                val controller: BikeMarkerMapController = payload as BikeMarkerMapController
                // Kind 27 adds a marker for each bean with a false flag and skips any that come
                // back null. Each marker it keeps stores its bean, joins pointMarkers if that list
                // exists, and scales from 0 to 1 over 200 ms.
                pointList.forEach { bean ->
                    val marker = controller.addBikeMarker(bean, false)
                    marker?.apply {
                        `object` = bean
                        controller.pointMarkers?.add(this)
                        val scaleAnimation =
                            ScaleAnimation(0f, 1f, 0f, 1f)
                        scaleAnimation.setDuration(200L)
                        setAnimation(scaleAnimation)
                        startAnimation()
                    }
                }
            }

            28 -> {
                val view = target as View
                val activity: Payment840Activity = payload as Payment840Activity
                // Kind 28 measures the view at its exact current width with an unspecified height
                // to get its natural height. If the pager height differs, any running animation is
                // cancelled and a 300 ms animation runs from the old height to the new one. For
                // example, 400 to 560 animates through each value in between. The new animator is
                // kept so the next change can cancel it.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val height = view.measuredHeight
                val layoutParams = (activity.binding!! as ActivityPayment840Binding).vpPayment.height
                if (layoutParams != height) {
                    activity.heightAnimator?.cancel()
                    val ofInt = ValueAnimator.ofInt(layoutParams, height)
                    ofInt.addUpdateListener(Payment840Listener(activity, 0))
                    ofInt.duration = 300
                    ofInt.start()
                    activity.heightAnimator = ofInt
                }
            }

            else -> {
                // Every other kind reads the message key from the response's data and requests
                // lock action "Q" with it and true. The target must be a SendBoxInstructCallback
                // and the payload a SendBoxInstructResponse.
                val callback: SendBoxInstructCallback = target as SendBoxInstructCallback
                val response: SendBoxInstructResponse = payload as SendBoxInstructResponse
                val data = response.getData()
                val msgKey = data.getMsgKey()
                callback.presenter.requestLockAction("Q", msgKey, true)
            }

        }
    }
}
