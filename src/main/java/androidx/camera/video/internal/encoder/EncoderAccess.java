/*
 * Reads the private mBufferProviderState field of an EncoderImpl.ByteBufferInput by reflection.
 * The input is taken as Object, so callers never name the package-private type.
 */
package androidx.camera.video.internal.encoder;

import androidx.camera.video.internal.BufferProvider;

import java.lang.reflect.Field;

/**
 * Reads the state of an EncoderImpl.ByteBufferInput (package-private in CameraX) for the app's
 * dispatcher app.dispatch.DispatchRunnable2.
 */
public final class EncoderAccess {

    private EncoderAccess() {
    }

    public static BufferProvider.State bufferProviderState(Object byteBufferInput) {
        try {
            // Looks up the field on ByteBufferInput itself each call. A wrong argument type makes
            // get throw IllegalArgumentException, which escapes uncaught.
            Field field = EncoderImpl.ByteBufferInput.class.getDeclaredField("mBufferProviderState");
            field.setAccessible(true);
            return (BufferProvider.State) field.get(byteBufferInput);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
