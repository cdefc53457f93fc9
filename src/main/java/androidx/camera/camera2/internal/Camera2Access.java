/*
 * Exposes camera2 internals to app code. Because this class is declared in
 * androidx.camera.camera2.internal, package-private members are read directly and cast from
 * Object, while private members are read by reflection through field. Most methods take and return
 * Object, so callers never name the internal types; passing the wrong object throws
 * ClassCastException. Getters hand back the internal objects themselves, so changes made through
 * them reach the camera.
 */
package androidx.camera.camera2.internal;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.UseCaseAttachState;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Reaches the package-private camera2 classes that the app's dispatchers (app.dispatch.*) work on.
 * Members that are private in CameraX are read by their field names.
 */
public final class Camera2Access {

    private Camera2Access() {
    }

    /**
     * Looks for a declared field of that name on the owner's class, then on each superclass in
     * turn, and returns its value. A private field declared only on a base class is found one step
     * up the chain.
     */
    static Object field(Object owner, String name) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // getDeclaredField does not see inherited fields, so the search moves up until no
                // superclass is left.
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                // Access failures are wrapped so that callers only ever see an unchecked
                // exception.
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the chain declares the name; this surfaces a missing field
        // at once instead of returning null.
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    // Camera2CameraControlImpl

    public static Object cameraCaptureCallbackSet(Camera2CameraControlImpl control) {
        // The set is returned as Object; pass it to captureCallbacks or captureCallbackExecutors,
        // which cast it back.
        return field(control, "mCameraCaptureCallbackSet");
    }

    public static Set<CameraCaptureCallback> captureCallbacks(Object callbackSet) {
        // Returns the set field held by the callback set itself; nothing here copies it, so adding
        // or removing entries changes the control's own set.
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) callbackSet).mCallbacks;
    }

    public static Map<CameraCaptureCallback, Executor> captureCallbackExecutors(Object callbackSet) {
        // Read from the same callback set as captureCallbacks, so the two stay paired by their
        // callback keys.
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) callbackSet).mCallbackExecutors;
    }

    public static Set<Camera2CameraControlImpl.CaptureResultListener> resultListeners(Object sessionCallback) {
        // The argument must be a CameraControlSessionCallback; any other object throws
        // ClassCastException.
        return ((Camera2CameraControlImpl.CameraControlSessionCallback) sessionCallback).mResultListeners;
    }

    public static void decrementUseCount(Object control) {
        ((Camera2CameraControlImpl) control).decrementUseCount();
    }

    // Camera2CameraImpl

    public static void debugLog(Object camera, String message) {
        ((Camera2CameraImpl) camera).debugLog(message);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, UseCaseAttachState.UseCaseAttachInfo> attachedUseCases(Object camera) {
        // The attach state is private, so both hops go through field: first the camera's attach
        // state, then its map keyed by String.
        Object attachState = field(camera, "mUseCaseAttachState");
        return (Map<String, UseCaseAttachState.UseCaseAttachInfo>) field(attachState, "mAttachedUseCasesToInfoMap");
    }

    public static void updateCaptureSessionConfig(Object camera) {
        ((Camera2CameraImpl) camera).updateCaptureSessionConfig();
    }

    public static Object cameraControl(Object camera) {
        // Returned as Object; addCaptureResultListener casts it back to Camera2CameraControlImpl.
        return ((Camera2CameraImpl) camera).getCameraControlInternal();
    }

    public static void submitCaptureRequests(Object camera, List<CaptureConfig> captureConfigs) {
        ((Camera2CameraImpl) camera).submitCaptureRequests(captureConfigs);
    }

    // SynchronizedCaptureSessionBaseImpl and CaptureSessionRepository

    public static Object captureSessionRepository(Object session) {
        // Returned as Object; repositoryLock, captureSessions and closingCaptureSessions each take
        // it back and cast it to CaptureSessionRepository.
        return ((SynchronizedCaptureSessionBaseImpl) session).mCaptureSessionRepository;
    }

    public static Object repositoryLock(Object repository) {
        return ((CaptureSessionRepository) repository).mLock;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Set<Object> captureSessions(Object repository) {
        // The raw cast only widens the element type to Object; the repository's set itself is
        // returned, not a new one.
        return (Set) ((CaptureSessionRepository) repository).mCaptureSessions;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Set<Object> closingCaptureSessions(Object repository) {
        return (Set) ((CaptureSessionRepository) repository).mClosingCaptureSession;
    }

    public static void onSessionFinished(Object session, Object finishedSession) {
        ((SynchronizedCaptureSessionBaseImpl) session).onSessionFinished((SynchronizedCaptureSession) finishedSession);
    }

    public static Object sessionStateCallback(Object session) {
        return ((SynchronizedCaptureSessionBaseImpl) session).mCaptureSessionStateCallback;
    }

    public static void onClosed(Object stateCallback, Object closedSession) {
        ((SynchronizedCaptureSession.StateCallback) stateCallback).onClosed((SynchronizedCaptureSession) closedSession);
    }

    // ZoomControl

    public static Executor zoomExecutor(Object zoomControl) {
        // The executor field is private in ZoomControl, so it is read by reflection.
        return (Executor) field(zoomControl, "mExecutor");
    }

    /** ZoomControl.submitCameraZoomRatio (private): applies the zoom state and completes the completer. */
    public static void submitCameraZoomRatio(Object zoomControl, CallbackToFutureAdapter.Completer<Void> completer,
            ZoomState zoomState) {
        try {
            // The method is private, so it is looked up on ZoomControl itself and made accessible
            // again on every call, with nothing cached.
            java.lang.reflect.Method method = ZoomControl.class.getDeclaredMethod("submitCameraZoomRatio",
                    CallbackToFutureAdapter.Completer.class, ZoomState.class);
            method.setAccessible(true);
            method.invoke(zoomControl, completer, zoomState);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Runtime exceptions thrown by the method are rethrown unwrapped, so callers see the
            // original type; checked ones are wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // A missing method or an access failure also ends in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // Camera2CapturePipeline

    /**
     * The callback that Camera2CapturePipeline adds to each still capture request: it completes
     * [completer] when the capture completes and fails it when the capture fails or is cancelled.
     */
    public static CameraCaptureCallback stillCaptureCallback(final CallbackToFutureAdapter.Completer<Object> completer) {
        // Each outcome settles the completer once. The capture result itself is not kept, so a
        // successful future always completes with null.
        return new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
                completer.set(null);
            }

            @Override
            public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
                // The failure's reason number is placed in the message, and the error code marks
                // it as a failed capture.
                completer.setException(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED,
                        "Capture request failed with reason " + failure.getReason(), null));
            }

            @Override
            public void onCaptureCancelled(int captureConfigId) {
                // A cancelled request is reported with the camera-closed error code instead of the
                // capture-failed one.
                completer.setException(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED,
                        "Capture request is cancelled because camera is closed", null));
            }
        };
    }

    // Camera2CapturePipeline tasks (TorchTask, ScreenFlashTask) and their result listeners

    public static Object taskCameraControl(Object task) {
        // Works on any task that declares mCameraControl somewhere in its class chain, since field
        // searches superclasses.
        return field(task, "mCameraControl");
    }

    /**
     * A listener for the next capture result whose 3A state has converged (with the flash in use
     * when [flashRequired]), as the capture pipeline's tasks wait for one.
     */
    public static Object resultListener(boolean flashRequired) {
        // The predicate runs on each capture result handed to the listener, and is3AConverged
        // receives flashRequired unchanged.
        return new Camera2CapturePipeline.ResultListener(
                result -> Camera2CapturePipeline.is3AConverged(result, flashRequired));
    }

    /**
     * The arguments usually come from cameraControl or taskCameraControl and from resultListener;
     * they must have the internal types that the casts name.
     */
    public static void addCaptureResultListener(Object cameraControl, Object listener) {
        ((Camera2CameraControlImpl) cameraControl).addCaptureResultListener(
                (Camera2CameraControlImpl.CaptureResultListener) listener);
    }

    public static com.google.common.util.concurrent.ListenableFuture<android.hardware.camera2.TotalCaptureResult> resultFuture(
            Object listener) {
        // Returns the future held by a listener built with resultListener; any other object throws
        // ClassCastException.
        return ((Camera2CapturePipeline.ResultListener) listener).getFuture();
    }

    // ZslControlImpl

    public static void enqueueZslImage(Object zslControl, androidx.camera.core.ImageProxy image) {
        ((ZslControlImpl) zslControl).mImageRingBuffer.enqueue(image);
    }

    public static Executor controlExecutor(Camera2CameraControlImpl control) {
        // Unlike most getters here, this takes the typed control and reads its package-private
        // executor directly.
        return control.mExecutor;
    }
}
