/*
 * Returns the output-surface maps of an OpenGlRenderer and a DefaultSurfaceProcessor by reading
 * package-visible fields directly. Callers get the live maps, not copies, so any change they make
 * alters the renderer's or processor's own state.
 */
package androidx.camera.core.processing;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.util.OutputSurface;

import java.util.Map;

/**
 * Reaches the output-surface maps of the processor and its renderer for the app's dispatchers
 * (androidx.camera.camera2.internal.MultiKindRunnable, imaging.DispatchConsumer).
 */
public final class SurfaceOutputAccess {

    private SurfaceOutputAccess() {
    }

    /** The renderer's surfaces, each with the EGL output made for it (or none yet). */
    public static Map<Surface, OutputSurface> outputSurfaceMap(OpenGlRenderer renderer) {
        // Returns the field's map object itself, so adding or removing entries changes which
        // surfaces the renderer knows about.
        return renderer.mOutputSurfaceMap;
    }

    /** The processor's outputs, each with the surface it handed out. */
    public static Map<SurfaceOutput, Surface> outputSurfaces(DefaultSurfaceProcessor processor) {
        // Returns the processor's own map, just as the renderer accessor does.
        return processor.mOutputSurfaces;
    }
}
