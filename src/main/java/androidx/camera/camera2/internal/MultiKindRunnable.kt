/*
 * Runs one of many unrelated camera, video, observer or map steps through a single Runnable. run()
 * switches on the integer kind, casts target and argument to the types that kind expects, and does
 * that step: finishing or failing an image capture, detaching use cases and then closing the
 * camera or rebuilding its session, forwarding device, codec, surface or observer events, or
 * rebuilding map markers. All work happens on the thread that calls run(). Several branches reach
 * fields and methods of other classes by name through DispatcherAccess, so those strings must keep
 * matching the target classes. Kind 10 posts a DispatchRunnable of kind 13 to the request's app
 * executor.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraDevice
import android.media.MediaCodec
import android.text.TextUtils

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import androidx.camera.core.imagecapture.ImageCaptureAccess
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.UseCaseAttachState
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ProcessingAccess
import androidx.camera.core.processing.SurfaceOutputAccess
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.video.Recorder
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeMapController
import com.mmuu.travel.client.R

import app.dispatch.DispatchRunnable
import app.camera.CameraLog
import app.util.CommonUtils
import app.util.ExecutorProvider
import app.camera.capture.CaptureFileHelper
import app.bike.nearby.BikeMapController
import app.camera.CameraDeviceCallbacks
import futures.FutureUtils
import imaging.CaptureRequestHolder
import imaging.DispatchConsumer
import threading.ThreadChecks

import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the action selected by [kind] on [target], with [argument] as its argument.
 */
class MultiKindRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * The types of target and argument depend on kind. A mismatched pairing fails with
     * ClassCastException at the cast. Any kind without its own branch falls into the final else branch.
     */
    override fun run() {
        // Each case value is distinct, so the order of the branches has no effect. A new kind
        // value needs its own branch, or its target is cast to NearBikeMapController.
        when (kind) {
            10 -> {
                // Kind 10 finishes a capture request. The holder carries the request whose state
                // is checked, and the output file results are the payload passed on to the app.
                val holder = target as CaptureRequestHolder
                val outputResults = argument as ImageCapture.OutputFileResults
                val requestCallback = holder.request as androidx.camera.core.imagecapture.RequestWithCallback
                // The thread check runs before any request state is read or changed.
                ThreadChecks.checkThread()
                // An aborted request returns here without being marked complete or posting
                // anything, so its callback never receives these results.
                if (ImageCaptureAccess.isAborted(requestCallback)) return
                // Throws unless the capture future is already done. The message gives the required
                // call order.
                CommonUtils.checkState("onImageCaptured() must be called before onFinalResult()", ImageCaptureAccess.captureFuture(requestCallback).isDone)
                // Completion is recorded before the result is posted, not after.
                ImageCaptureAccess.markComplete(requestCallback)
                val pictureRequest = ImageCaptureAccess.takePictureRequest(requestCallback)
                // The result goes out on the request's app executor, not on the current thread.
                ImageCaptureAccess.appExecutor(pictureRequest).execute(DispatchRunnable(13, pictureRequest, outputResults))
            }

            11 -> {
                // Kind 11 reports a capture error to whichever single callback the request
                // carries, and the in-memory callback is checked first.
                val pictureRequest = target as androidx.camera.core.imagecapture.TakePictureRequest
                val error = argument as ImageCaptureException
                // getInMemoryCallback() runs before the null check, so it still runs when the
                // exception below is thrown.
                val inMemoryCallback = pictureRequest.getInMemoryCallback()
                if (inMemoryCallback != null) {
                    inMemoryCallback.onError(error)
                    return
                }
                // With neither callback set, the error is not delivered and this throws instead.
                if (pictureRequest.getOnDiskCallback() == null) throw IllegalStateException("One and only one callback is allowed.")
                pictureRequest.getOnDiskCallback()!!.onError(error)
            }

            5 -> {
                // Kind 5 forwards a disconnect to the wrapped callback unchanged, on the running
                // thread.
                val stateCallback = target as CameraDeviceCallbacks.CameraStateCallback
                val device = argument as CameraDevice
                stateCallback.wrapped.onDisconnected(device)
            }

            0 -> {
                // Kind 0 applies the pending session config synchronously, then ties the completer
                // to a future that waits for that session update.
                val control = target as Camera2CameraControlImpl
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                // The id returned here is what waitForSessionUpdateId waits on, so the update must
                // be issued before the wait is requested.
                val sessionUpdateId = control.updateSessionConfigSynchronous()
                // waitForSessionUpdateId is looked up by name with a primitive long parameter, so
                // the id in the argument array must match that signature, and the waiting future's
                // outcome is passed into the completer on ExecutorProvider.executor().
                @Suppress("UNCHECKED_CAST")
                FutureUtils.propagate(
                    true,
                    DispatcherAccess.callWith(control, "waitForSessionUpdateId", arrayOf(Long::class.javaPrimitiveType), arrayOf(sessionUpdateId)) as com.google.common.util.concurrent.ListenableFuture<Any?>,
                    completer,
                    ExecutorProvider.executor()
                )
            }

            13 -> {
                // Kind 13 registers a SurfaceOutput with the processor's GL renderer, mapping the
                // output's Surface in both the renderer and the processor.
                val processor = target as DefaultSurfaceProcessor
                val surfaceOutput = argument as SurfaceOutput
                // The kind 1 DispatchConsumer is passed with the GL executor, so the output's
                // events are delivered on that executor. getSurface runs before the renderer
                // checks below.
                val surface = surfaceOutput.getSurface(ProcessingAccess.glExecutor(processor), DispatchConsumer(1, processor, surfaceOutput))
                val renderer = ProcessingAccess.glRenderer(processor)
                // The renderer must be initialized and on its GL thread before its output surface
                // map is touched.
                ProcessingAccess.checkInitializedOrThrow(renderer, true)
                ProcessingAccess.checkGlThreadOrThrow(renderer)
                val map = SurfaceOutputAccess.outputSurfaceMap(renderer)
                // Only inserts when the key is absent, so an existing entry for this surface is
                // never overwritten by NO_OUTPUT_SURFACE.
                if (!map.containsKey(surface)) {
                    map[surface] = GLUtils.NO_OUTPUT_SURFACE
                }
                // The processor's map links the SurfaceOutput to its Surface so it can be found
                // later from the output. A repeated output replaces its earlier Surface here.
                SurfaceOutputAccess.outputSurfaces(processor)[surfaceOutput] = surface
            }

            14 -> {
                // Kind 14 asks the current listener to close the given output by sending
                // EVENT_REQUEST_CLOSE.
                val surfaceOutput = target as SurfaceOutput
                val eventListener = argument as AtomicReference<*>
                // The listener is read from the AtomicReference when this runs, so the consumer
                // stored at that moment receives the event. An empty reference makes the cast
                // fail.
                @Suppress("UNCHECKED_CAST")
                (eventListener.get() as Consumer<SurfaceOutput.Event>).accept(SurfaceOutput.Event.of(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, surfaceOutput))
            }

            19 -> {
                CaptureFileHelper.requireNull(target)
                throw NullPointerException()
            }

            2 -> {
                // Kind 2 completes the future with whether the metering-repeating use case is
                // attached.
                val camera = target as Camera2CameraImpl
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                val session = DispatcherAccess.field(camera, "mMeteringRepeatingSession") as MeteringRepeatingSession?
                // With no session, the completer gets false instead of failing.
                if (session == null) {
                    completer.set(java.lang.Boolean.FALSE)
                } else {
                    // The attach state is queried with the session's use case id, and the
                    // completer gets true or false.
                    val useCaseId = Camera2CameraImpl.getMeteringRepeatingId(session)
                    completer.set((DispatcherAccess.field(camera, "mUseCaseAttachState") as UseCaseAttachState).isUseCaseAttached(useCaseId))
                }
            }

            3 -> {
                val camera = target as Camera2CameraImpl
                // Kind 3 detaches the given use cases, then either closes the camera or rebuilds
                // the capture session for the ones that remain.
                val useCaseInfos = argument as List<Camera2CameraImpl.UseCaseInfo>
                val attachState = DispatcherAccess.field(camera, "mUseCaseAttachState") as UseCaseAttachState
                val control = DispatcherAccess.field(camera, "mCameraControlInternal") as Camera2CameraControlImpl
                // arrayList collects only the ids that were actually detached. It feeds the log
                // line and the empty check, and flag records whether a Preview was among them.
                val arrayList = ArrayList<String>()
                var flag = false
                // Only use cases that attachState reports as attached are removed and listed. Any
                // others in the list are ignored.
                for (useCaseInfo in useCaseInfos) {
                    if (attachState.isUseCaseAttached(useCaseInfo.useCaseId)) {
                        attachState.removeUseCase(useCaseInfo.useCaseId)
                        arrayList.add(useCaseInfo.useCaseId)
                        if (useCaseInfo.useCaseType == Preview::class.java) {
                            flag = true
                        }
                    }
                }
                // When nothing was detached, nothing is logged and no state changes.
                if (arrayList.isEmpty()) return
                camera.debugLog("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera")
                // flag is set only when one of the detached use cases has class Preview.
                if (flag) {
                    // The preview aspect ratio is cleared only when a Preview use case left.
                    control.setPreviewAspectRatio(null)
                }
                // This runs after the removals, so the metering-repeating decision sees the
                // reduced attach state.
                DispatcherAccess.call(camera, "addOrRemoveMeteringRepeatingUseCase")
                // With no use case configs left, the ZSL-disabled setting is reset to false
                // directly. Otherwise the remaining configs decide it through
                // updateZslDisabledByUseCaseConfigStatus.
                if (attachState.attachedUseCaseConfigs.isEmpty()) {
                    control.setZslDisabledByUserCaseConfig(false)
                } else {
                    DispatcherAccess.call(camera, "updateZslDisabledByUseCaseConfigStatus")
                }
                // When no use cases remain, the camera begins closing. Otherwise it continues at
                // updateCaptureSessionConfig, resetCaptureSession and openCaptureSession below.
                if (attachState.attachedSessionConfigs.isEmpty()) {
                    // Close path: the use count is lowered, the session is reset and the control
                    // deactivated before a new CaptureSessionInterface replaces mCaptureSession,
                    // so the old session object is not kept on the camera.
                    control.decrementUseCount()
                    camera.resetCaptureSession(false)
                    control.setActive(false)
                    camera.mCaptureSession = DispatcherAccess.call(camera, "newCaptureSession") as CaptureSessionInterface
                    camera.debugLog("Closing camera.")
                    // The result depends on the state. INITIALIZED checks that there is no camera
                    // device and stays INITIALIZED. REOPENING and PENDING_OPEN go to CLOSING.
                    // OPENING and OPENED go to CLOSING and close the camera. Any other state is
                    // logged and ignored.
                    val state = camera.mState
                    if (state != Camera2CameraImpl.InternalState.INITIALIZED) {
                        val closingState = Camera2CameraImpl.InternalState.CLOSING
                        if (state != Camera2CameraImpl.InternalState.REOPENING) {
                            if (state == Camera2CameraImpl.InternalState.OPENING || state == Camera2CameraImpl.InternalState.OPENED) {
                                camera.setState(closingState)
                                camera.closeCamera(false)
                                return
                            }
                            if (state != Camera2CameraImpl.InternalState.PENDING_OPEN) {
                                camera.debugLog("close() ignored due to being in state: " + camera.mState)
                                return
                            }
                        }
                        // The scheduled reopen is cancelled before the state changes to CLOSING.
                        // Its result decides whether finishClose() runs.
                        val released = (DispatcherAccess.field(camera, "mStateCallback") as Camera2CameraImpl.StateCallback).cancelScheduledReopen()
                        camera.setState(closingState)
                        if (released) {
                            CommonUtils.checkState(null, camera.isSessionCloseComplete)
                            camera.finishClose()
                        }
                        return
                    }
                    CommonUtils.checkState(null, camera.mCameraDevice == null)
                    camera.setState(Camera2CameraImpl.InternalState.INITIALIZED)
                    return
                }
                // Use cases remain, so the session config is rebuilt from them before the session
                // is reset.
                camera.updateCaptureSessionConfig()
                camera.resetCaptureSession(false)
                // openCaptureSession() runs only when the state is OPENED after the two calls above.
                if (camera.mState == Camera2CameraImpl.InternalState.OPENED) {
                    camera.openCaptureSession()
                }
            }

            4 -> {
                // Kind 4 tells the session state callback that the session finished. The !! throws
                // NullPointerException if mCaptureSessionStateCallback is null.
                val impl = target as SynchronizedCaptureSessionBaseImpl
                val session = argument as SynchronizedCaptureSession
                impl.mCaptureSessionStateCallback!!.onSessionFinished(session)
            }

            8 -> {
                // Kind 8 calls the listener with the reader it belongs to, on the running thread.
                val reader = target as ImageReaderProxy
                val listener = argument as ImageReaderProxy.OnImageAvailableListener
                listener.onImageAvailable(reader)
            }

            // Kind 7 calls updateConfig by name, and its declared parameter type is
            // CallbackToFutureAdapter.Completer, so the completer is passed as that type.
            7 -> DispatcherAccess.call(target as androidx.camera.camera2.interop.Camera2CameraControl, "updateConfig", CallbackToFutureAdapter.Completer::class.java, argument as CallbackToFutureAdapter.Completer<*>)
            6 -> {
                // Kind 6 forwards an availability event with the camera id string to the wrapped
                // callback.
                val availabilityCallback = target as CameraDeviceCallbacks.CameraAvailabilityCallback
                val cameraId = argument as String
                availabilityCallback.wrapped.onCameraAvailable(cameraId)
            }

            9 -> {
                // Kind 9 hands the surface request to the provider, which receives it on the
                // running thread.
                val surfaceProvider = target as Preview.SurfaceProvider
                val surfaceRequest = argument as SurfaceRequest
                surfaceProvider.onSurfaceRequested(surfaceRequest)
            }

            12 -> {
                // The removal posted by removeObserver: the observer leaves the backing LiveData.
                val observable = target as LiveDataObservable<*>
                val observer = argument as androidx.lifecycle.Observer<Any?>
                (observable.liveData as androidx.lifecycle.LiveData<Any?>).removeObserver(observer)
            }

            // Kind 21: target is a map entry whose key is the observer, so this notifies that one
            // observer of the new buffer provider state. Its value is not used.
            21 -> ((target as Map.Entry<*, *>).key as androidx.camera.core.impl.Observable.Observer<BufferProvider.State>).onNewData(argument as BufferProvider.State)
            18 -> {
                val callback = target as CameraCaptureCallback
                val builder: SessionConfig.Builder = argument as SessionConfig.Builder
                // The callback is removed from both collections, so neither one keeps a reference
                // to it.
                builder.removeCameraCaptureCallback(callback)
            }

            // Kind 1 reports a completed capture to the callback under CaptureConfig.DEFAULT_ID,
            // not under a per-request id.
            1 -> (target as CameraCaptureCallback).onCaptureCompleted(androidx.camera.core.impl.CaptureConfig.DEFAULT_ID, argument as CameraCaptureResult)
            22 -> {
                // Kind 22 turns a MediaCodec error into an encoder error, depending on the
                // encoder's mState.
                val codecCallback = target as MediaCodec.Callback
                val error = argument as MediaCodec.CodecException
                // The owning encoder is read from a field of the callback by name. The cast fails
                // if that field holds anything but an EncoderImpl.
                val encoder = DispatcherAccess.field(codecCallback, "this\$0") as EncoderImpl
                // Errors in ordinals 0, 7 and 8 are dropped. Ordinals 1 to 6 are reported through
                // handleEncodeError with code 1. Any other ordinal throws.
                when ((DispatcherAccess.field(encoder, "mState") as Enum<*>).ordinal) {
                    0, 7, 8 -> return
                    1, 2, 3, 4, 5, 6 -> {
                        // Example: with mState ordinal 3, handleEncodeError receives 1, the codec
                        // exception's message and the exception itself.
                        DispatcherAccess.callWith(encoder, "handleEncodeError", arrayOf(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java), arrayOf(1, error.message, error))
                        return
                    }
                    else -> throw IllegalStateException("Unknown state: " + DispatcherAccess.field(encoder, "mState"))
                }
            }

            20 -> {
                target as EncoderImpl
                throw NullPointerException()
            }

            23 -> {
                // Kind 23 handles a codec output format change. It first checks the callback's
                // mStopped flag and then the owning encoder's mState ordinal.
                val codecCallback = target as MediaCodec.Callback
                // A format change that arrives after the codec reset is only logged.
                if (DispatcherAccess.field(codecCallback, "mStopped") as Boolean) {
                    CameraLog.i(null, "Receives onOutputFormatChanged after codec is reset.")
                    return
                } else {
                    when ((DispatcherAccess.field(DispatcherAccess.field(codecCallback, "this\$0"), "mState") as Enum<*>).ordinal) {
                        0, 7, 8 -> return
                        1, 2, 3, 4, 5, 6 -> throw NullPointerException()
                        else -> throw IllegalStateException("Unknown state: " + DispatcherAccess.field(DispatcherAccess.field(codecCallback, "this\$0"), "mState"))
                    }
                }
            }

            17 -> {
                target as Recorder
                throw NullPointerException()
            }

            24 -> {
                // Kind 24 handles the release of a surface request. target is any object with the
                // fields mSurfaceRequest, mSurfaceReleaseFuture and mOnSurfaceNotInUseListener,
                // all reached by name.
                val impl = target as Any
                val releasedRequest = argument as SurfaceRequest
                val currentRequest = DispatcherAccess.field(impl, "mSurfaceRequest")
                // This is an identity check. The request and its release future are cleared only
                // when the released request is the one currently held.
                if (currentRequest != null && currentRequest === releasedRequest) {
                    DispatcherAccess.setField(impl, "mSurfaceRequest", null)
                    DispatcherAccess.setField(impl, "mSurfaceReleaseFuture", null)
                }
                // The listener is notified and cleared whether or not the request matched, so it
                // fires at most once until it is set again.
                val listener = DispatcherAccess.field(impl, "mOnSurfaceNotInUseListener")
                if (listener != null) {
                    // onSurfaceNotInUse is called before the field is set to null, so a listener
                    // set during this call is also cleared.
                    DispatcherAccess.call(listener, "onSurfaceNotInUse")
                    DispatcherAccess.setField(impl, "mOnSurfaceNotInUseListener", null)
                }
            }

            25 -> {
                // Kind 25 rebuilds a BikeMapController's markers from the given list of beans.
                val controller = target as BikeMapController
                val markerList = argument as ArrayList<MarkerBean>?
                val markerMap = controller.markerMap!!
                // Every existing marker is destroyed before the map is cleared, so none stay on
                // the map view.
                markerMap.forEach { (_, value) ->
                    (value as Marker).destroy()
                }
                // After this, markerMap is empty before any new marker is added, so ids from the
                // previous list do not remain.
                markerMap.clear()
                val markerList2 = markerList
                // A null list leaves the map empty.
                if (markerList2 != null) {
                    val it = markerList2.iterator()
                    while (it.hasNext()) {
                        val markerBean = it.next()
                        // iconType 1 and 2 use the bike icon. Every other value passes 0 to
                        // addMarker.
                        val marker = if (markerBean.iconType == 1 || markerBean.iconType == 2) R.mipmap.bike_marker_icon else 0
                        val latLng = LatLng(markerBean.latitude, markerBean.longitude)
                        val addedMarker = controller.mapView.addMarker(latLng, marker, true)
                        // A marker that addMarker did not create is not stored. A later bean with
                        // the same bikeId replaces the earlier entry.
                        if (addedMarker != null) {
                            addedMarker.setObject(markerBean)
                            markerMap[markerBean.bikeId] = addedMarker
                        }
                        // Runs after each add, so the selected marker stays above the markers
                        // added so far.
                        controller.selectedMarker?.setToTop()
                    }
                }
            }
            else -> {
                // The fallback branch does the same rebuild for NearBikeMapController. It clears
                // through clearMarkers() and stores markers in controller.markers.
                val controller = target as NearBikeMapController
                val markerList = argument as ArrayList<MarkerBean?>?
                controller.clearMarkers()
                val markerList2 = markerList
                if (markerList2 != null) {
                    val it = markerList2.iterator()
                    while (it.hasNext()) {
                        // Null entries are skipped. A null list leaves only the cleared markers.
                        val markerBean = it.next() ?: continue
                        val marker = if (markerBean.iconType == 1 || markerBean.iconType == 2) R.mipmap.bike_marker_icon else 0
                        val latLng = LatLng(markerBean.latitude, markerBean.longitude)
                        val addedMarker = controller.mapView.addMarker(latLng, marker, true)
                        if (addedMarker != null) {
                            addedMarker.setObject(markerBean)
                            // As in kind 25, a repeated bikeId keeps only the last added marker in
                            // this map, and a null result from addMarker stores nothing.
                            controller.markers[markerBean.bikeId] = addedMarker
                        }
                        controller.selectedMarker?.setToTop()
                    }
                }
            }
        }
    }
}
