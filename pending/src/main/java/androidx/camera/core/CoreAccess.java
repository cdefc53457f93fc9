package androidx.camera.core;

import android.view.Surface;

/**
 * Reaches the package-private members of androidx.camera.core that the app's dispatchers
 * (app.dispatch.*) use.
 */
public final class CoreAccess {

    private CoreAccess() {
    }

    public static SurfaceRequest.Result surfaceResult(int resultCode, Surface surface) {
        return SurfaceRequest.Result.of(resultCode, surface);
    }
}
