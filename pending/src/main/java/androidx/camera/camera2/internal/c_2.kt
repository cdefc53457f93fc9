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
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.h0_2
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.video.Recorder
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeMapController
import com.mmuu.travel.client.R

import app.dispatch.ControlUpdateResolver
import app.dispatch.DispatchRunnable
import app.dispatch2.CameraLog
import app.dispatch2.ObservedValue
import app.dispatch2.SurfaceOutputHandle
import app.util.CommonUtils
import app.util.ExecutorProvider
import app.camera.capture.CaptureFileHelper
import app.bike.nearby.BikeMapController
import app.camera.CameraDeviceCallbacks
import futures.FutureUtils
import glprocessing.GlRenderer
import imaging.CaptureRequestHolder
import imaging.DispatchConsumer
import preview.PreviewSurfaceListener
import threading.ThreadChecks

import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the action selected by [a] on [b], with [c] as its argument.
 */
class c_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * The types of b and c depend on a. A mismatched pairing fails with ClassCastException at the
     * cast. Any a without its own branch falls into the final else branch.
     */
    override fun run() {
        when (a) {
            10 -> {
                val impl = b as CaptureRequestHolder
                val uiEffect = c as ImageCapture.f_2
                val impl2 = impl.request as androidx.camera.core.imagecapture.n_2
                ThreadChecks.checkThread()
                if (impl2.g) return
                // Throws unless the capture future is already done. The message gives the required
                // call order.
                CommonUtils.checkState("onImageCaptured() must be called before onFinalResult()", impl2.c.b.isDone)
                impl2.a()
                val uiEffect2 = impl2.a
                // The result goes out on the executor returned by uiEffect2.a(), not on the
                // current thread.
                uiEffect2.a().execute(DispatchRunnable(13, uiEffect2, uiEffect))
            }

            11 -> {
                val impl = b as androidx.camera.core.imagecapture.TakePictureRequest
                val uiEffect = c as ImageCaptureException
                // getInMemoryCallback() runs before the null check, so it still runs when the
                // exception below is thrown.
                impl.getInMemoryCallback()
                if (impl.getOnDiskCallback() == null) throw IllegalStateException("One and only one callback is allowed.")
                impl.getOnDiskCallback()!!.onError(uiEffect)
            }

            5 -> {
                val impl = b as CameraDeviceCallbacks.CameraStateCallback
                val uiEffect = c as CameraDevice
                impl.wrapped.onDisconnected(uiEffect)
            }

            0 -> {
                val impl = b as Camera2CameraControlImpl
                val completer = c as CallbackToFutureAdapter.a_2<Any?>
                val allCaptureSessions = impl.u()
                FutureUtils.propagate(
                    true,
                    CallbackToFutureAdapter.a(ControlUpdateResolver(impl, allCaptureSessions)),
                    completer,
                    ExecutorProvider.executor()
                )
            }

            13 -> {
                val processor = b as DefaultSurfaceProcessor
                val future = c as SurfaceOutputHandle
                val surface = future.getSurface(processor.c, DispatchConsumer(1, processor, future))
                val renderer = processor.a
                renderer.ensureReady(true)
                renderer.prepare()
                val map = renderer.outputSurfaces
                // Only inserts when the key is absent, so an existing entry for this surface is
                // never overwritten by NO_OUTPUT_SURFACE.
                if (!map.containsKey(surface)) {
                    map[surface] = GlRenderer.NO_OUTPUT_SURFACE
                }
                processor.h[future] = surface
            }

            14 -> {
                val impl = b as SurfaceOutput
                val uiEffect = c as AtomicReference<*>
                @Suppress("UNCHECKED_CAST")
                (uiEffect.get() as Consumer<SurfaceOutput.Event>).accept(SurfaceOutput.Event.of(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, impl))
            }

            19 -> {
                CaptureFileHelper.requireNull(b)
                throw NullPointerException()
            }

            2 -> {
                val impl = b as Camera2CameraImpl
                val completer = c as CallbackToFutureAdapter.a_2<Any?>
                val session = impl.s_3
                // With no session, the completer gets false instead of failing.
                if (session == null) {
                    completer.b(java.lang.Boolean.FALSE)
                } else {
                    val cameraId = Camera2CameraImpl.u(session)
                    completer.b(impl.a.d(cameraId))
                }
            }

            3 -> {
                val impl = b as Camera2CameraImpl
                val uiEffect = c as List<Camera2CameraImpl.f_2>
                val arrayList = ArrayList<String>()
                var flag = false
                // Only use cases that impl.a.d reports as attached are removed and listed. Any
                // others in the list are ignored.
                for (useCaseInfo in uiEffect) {
                    if (impl.a.d(useCaseInfo.d())) {
                        impl.a.b.remove(useCaseInfo.d())
                        arrayList.add(useCaseInfo.d())
                        if (useCaseInfo.e() == Preview::class.java) {
                            flag = true
                        }
                    }
                }
                // When nothing was detached, nothing is logged and no state changes.
                if (arrayList.isEmpty()) return
                impl.r("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera", null)
                // flag is set only when one of the detached use cases has class Preview.
                if (flag) {
                    impl.h.h.e = null
                }
                impl.o()
                if (impl.a.c().isEmpty()) {
                    impl.h.l.e(false)
                } else {
                    impl.K()
                }
                // When no use cases remain, the camera begins closing. Otherwise it continues at
                // J, C and z below.
                if (impl.a.b().isEmpty()) {
                    impl.h.k()
                    impl.C()
                    impl.h.s(false)
                    impl.m_3 = impl.x()
                    impl.r("Closing camera.", null)
                    // The result depends on the state ordinal. Ordinal 1 checks that k is null and
                    // moves to INITIALIZED. Ordinals 2 and 6 go to CLOSING. Ordinals 3 and 4 go to
                    // CLOSING and call p(). Any other ordinal is logged and ignored.
                    val ordinal = impl.e.ordinal
                    if (ordinal != 1) {
                        val closingState = Camera2CameraImpl.InternalState.CLOSING
                        if (ordinal != 2) {
                            if (ordinal == 3 || ordinal == 4) {
                                impl.D(closingState)
                                impl.p()
                                return
                            }
                            if (ordinal != 6) {
                                impl.r("close() ignored due to being in state: " + impl.e, null)
                                return
                            }
                        }
                        // impl.i.a() is read before the state changes to CLOSING. Its result
                        // decides whether s() runs.
                        val released = impl.i.a()
                        impl.D(closingState)
                        if (released) {
                            CommonUtils.checkState(null, impl.w())
                            impl.s()
                        }
                        return
                    }
                    CommonUtils.checkState(null, impl.k == null)
                    impl.D(Camera2CameraImpl.InternalState.INITIALIZED)
                    return
                }
                impl.J()
                impl.C()
                // z() runs only when the state is OPENED after J and C.
                if (impl.e == Camera2CameraImpl.InternalState.OPENED) {
                    impl.z()
                }
            }

            4 -> {
                val impl = b as SynchronizedCaptureSessionBaseImpl
                val uiEffect = c as SynchronizedCaptureSession
                impl.mCaptureSessionStateCallback!!.onSessionFinished(uiEffect)
            }

            8 -> {
                val impl = b as ObservedValue
                val uiEffect = c as h0_2.a_2
                uiEffect.c(impl)
            }

            7 -> (b as androidx.camera.camera2.interop.a_2).b(c as CallbackToFutureAdapter.a_2<Any?>)
            6 -> {
                val impl = b as CameraDeviceCallbacks.CameraAvailabilityCallback
                val uiEffect = c as String
                impl.wrapped.onCameraAvailable(uiEffect)
            }

            9 -> {
                val impl = b as Preview.SurfaceProvider
                val uiEffect = c as SurfaceRequest
                impl.onSurfaceRequested(uiEffect)
            }

            12 -> {
                val impl = b as LiveDataObservable
                val observer = c as LiveDataObservable.a_2
                impl.a.i(observer)
            }

            21 -> ((b as Map.Entry<*, *>).key as androidx.camera.core.impl.Observable.Observer<BufferProvider.State>).onNewData(c as BufferProvider.State)
            18 -> {
                val impl = b as CameraCaptureCallback
                val uiEffect: SessionConfig.Builder = c as SessionConfig.Builder
                // The callback is removed from both collections, so neither one keeps a reference
                // to it.
                uiEffect.removeCameraCaptureCallback(impl)
            }

            1 -> (b as androidx.camera.core.impl.n_2).b(c as CameraCaptureResult)
            22 -> {
                val impl = b as EncoderImpl.c_2
                val uiEffect = c as MediaCodec.CodecException
                val impl2 = impl.`this$0`
                // Errors in ordinals 0, 7 and 8 are dropped. Ordinals 1 to 6 are reported through
                // b with code 1. Any other ordinal throws.
                when (impl2.a.ordinal) {
                    0, 7, 8 -> return
                    1, 2, 3, 4, 5, 6 -> {
                        impl2.b(1, uiEffect.message, uiEffect)
                        return
                    }
                    else -> throw IllegalStateException("Unknown state: " + impl2.a)
                }
            }

            20 -> {
                b as EncoderImpl
                throw NullPointerException()
            }

            23 -> {
                val impl = b as EncoderImpl.c_2
                // A format change that arrives after the codec reset is only logged.
                if (impl.i) {
                    CameraLog.i(null, "Receives onOutputFormatChanged after codec is reset.")
                    return
                } else {
                    when (impl.`this$0`.a.ordinal) {
                        0, 7, 8 -> return
                        1, 2, 3, 4, 5, 6 -> throw NullPointerException()
                        else -> throw IllegalStateException("Unknown state: " + impl.`this$0`.a)
                    }
                }
            }

            17 -> {
                b as Recorder
                throw NullPointerException()
            }

            24 -> {
                val impl = b as androidx.camera.view.f_2
                val uiEffect = c as SurfaceRequest
                val impl2 = impl.h
                // This is an identity check. h and g are cleared only when the released request is
                // the one currently held.
                if (impl2 != null && impl2 === uiEffect) {
                    impl.h = null
                    impl.g = null
                }
                // The listener is notified and cleared whether or not the request matched, so it
                // fires at most once until it is set again.
                val listener = impl.l
                if (listener != null) {
                    (listener as PreviewSurfaceListener).onSurfaceReleased()
                    impl.l = null
                }
            }

            25 -> {
                val controller = b as BikeMapController
                val markerList = c as ArrayList<MarkerBean>?
                val markerMap = controller.markerMap!!
                // Every existing marker is destroyed before the map is cleared, so none stay on
                // the map view.
                markerMap.forEach { (_, value) ->
                    (value as Marker).destroy()
                }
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
                val controller = b as NearBikeMapController
                val markerList = c as ArrayList<MarkerBean?>?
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
                            controller.markers[markerBean.bikeId] = addedMarker
                        }
                        controller.selectedMarker?.setToTop()
                    }
                }
            }
        }
    }
}
