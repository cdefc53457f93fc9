package androidx.camera.camera2.internal;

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

    static Object field(Object owner, String name) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    // Camera2CameraControlImpl

    public static Object cameraCaptureCallbackSet(Camera2CameraControlImpl control) {
        return field(control, "mCameraCaptureCallbackSet");
    }

    public static Set<CameraCaptureCallback> captureCallbacks(Object callbackSet) {
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) callbackSet).mCallbacks;
    }

    public static Map<CameraCaptureCallback, Executor> captureCallbackExecutors(Object callbackSet) {
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) callbackSet).mCallbackExecutors;
    }

    public static Set<Camera2CameraControlImpl.CaptureResultListener> resultListeners(Object sessionCallback) {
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
        Object attachState = field(camera, "mUseCaseAttachState");
        return (Map<String, UseCaseAttachState.UseCaseAttachInfo>) field(attachState, "mAttachedUseCasesToInfoMap");
    }

    public static void updateCaptureSessionConfig(Object camera) {
        ((Camera2CameraImpl) camera).updateCaptureSessionConfig();
    }

    public static Object cameraControl(Object camera) {
        return ((Camera2CameraImpl) camera).getCameraControlInternal();
    }

    public static void submitCaptureRequests(Object camera, List<CaptureConfig> captureConfigs) {
        ((Camera2CameraImpl) camera).submitCaptureRequests(captureConfigs);
    }

    // SynchronizedCaptureSessionBaseImpl and CaptureSessionRepository

    public static Object captureSessionRepository(Object session) {
        return ((SynchronizedCaptureSessionBaseImpl) session).mCaptureSessionRepository;
    }

    public static Object repositoryLock(Object repository) {
        return ((CaptureSessionRepository) repository).mLock;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Set<Object> captureSessions(Object repository) {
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
}
