/*
 * Lets callers outside androidx.camera.core.imagecapture drive package-private capture types. Most
 * parameters and return values are typed as Object, so callers never have to name those types.
 * Each method casts its argument to the expected type, and a wrong object fails with
 * ClassCastException. Private fields are read through the field helper, which searches up the
 * class hierarchy. The completer of a RequestWithCallback is both replaced and completed here
 * through its mCompleteCompleter field.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

/**
 * Reaches the package-private image capture classes (ProcessingNode.InputPacket, ProcessingRequest,
 * RequestWithCallback, TakePictureRequest) that the app's dispatchers (app.dispatch.*) work on.
 * Members that are private in CameraX are read by their field names.
 */
public final class ImageCaptureAccess {

    private ImageCaptureAccess() {
    }

    /**
     * Starts at the owner's runtime class and climbs superclasses until one declares the name. For
     * example, a subclass instance asked for a parent's field fails on the subclass and succeeds
     * on the parent. After Object the superclass is null, the loop ends and an exception names the
     * field. A null owner throws NullPointerException at getClass.
     */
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

    // ProcessingNode

    public static Object processingRequest(Object inputPacket) {
        // The cast throws ClassCastException unless the argument is a ProcessingNode.InputPacket.
        return ((ProcessingNode.InputPacket) inputPacket).getProcessingRequest();
    }

    /**
     * An ImageCaptureException from the node passes straight through to the caller.
     */
    public static ImageProxy processInMemoryCapture(ProcessingNode node, Object inputPacket)
            throws ImageCaptureException {
        return node.processInMemoryCapture((ProcessingNode.InputPacket) inputPacket);
    }

    /**
     * Same cast as the in-memory path; the node's ImageCaptureException propagates unchanged.
     */
    public static ImageCapture.OutputFileResults processOnDiskCapture(ProcessingNode node, Object inputPacket)
            throws ImageCaptureException {
        return node.processOnDiskCapture((ProcessingNode.InputPacket) inputPacket);
    }

    // ProcessingRequest

    public static ImageCapture.OutputFileOptions outputFileOptions(Object request) {
        // The cast throws ClassCastException unless the argument is a ProcessingRequest.
        return ((ProcessingRequest) request).getOutputFileOptions();
    }

    /**
     * Uses the hierarchy-walking helper, so mCallback may be declared on ProcessingRequest or any
     * of its superclasses.
     */
    public static Object callback(Object request) {
        return field(request, "mCallback");
    }

    /**
     * Casts the request and passes the image on to its onFinalResult.
     */
    public static void onFinalResult(Object request, ImageProxy image) {
        ((ProcessingRequest) request).onFinalResult(image);
    }

    // RequestWithCallback

    public static boolean isAborted(Object requestCallback) {
        // Each RequestWithCallback accessor casts its argument; a wrong type fails with
        // ClassCastException.
        return ((RequestWithCallback) requestCallback).isAborted();
    }

    public static ListenableFuture<Void> captureFuture(Object requestCallback) {
        return ((RequestWithCallback) requestCallback).getCaptureFuture();
    }

    /** What RequestWithCallback.markComplete() does: the callback completes once. */
    @SuppressWarnings("unchecked")
    public static void markComplete(Object requestCallback) {
        // The check runs before the completer is touched, so a second call throws instead of
        // setting the future again.
        ListenableFuture<Void> completeFuture = ((RequestWithCallback) requestCallback).getCompleteFuture();
        // Once the complete future is done, later calls always throw here. Otherwise the stored
        // completer is set to null, which finishes that future.
        if (completeFuture.isDone()) {
            throw new IllegalStateException("The callback can only complete once.");
        }
        ((CallbackToFutureAdapter.Completer<Void>) field(requestCallback, "mCompleteCompleter")).set(null);
    }

    public static TakePictureRequest takePictureRequest(Object requestCallback) {
        // Returns the request held by the callback, for use with appExecutor below.
        return ((RequestWithCallback) requestCallback).getTakePictureRequest();
    }

    // TakePictureRequest

    public static Executor appExecutor(TakePictureRequest request) {
        // A direct call, allowed because TakePictureRequest shares this package.
        return request.getAppExecutor();
    }

    /**
     * Unlike the field helper, this searches only RequestWithCallback itself, so the field must be
     * declared there. The object must be that class or a subclass; otherwise set throws
     * IllegalArgumentException.
     */
    public static void setCompleteCompleter(Object requestCallback, CallbackToFutureAdapter.Completer<Void> completer) {
        try {
            Field field = RequestWithCallback.class.getDeclaredField("mCompleteCompleter");
            field.setAccessible(true);
            field.set(requestCallback, completer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
