/*
 * Cleans up one output surface of a DefaultSurfaceProcessor on any SurfaceOutput event, since the
 * event itself is never inspected. It reaches the processor's surface map and its renderer through
 * the Access helpers.
 */
package imaging

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ProcessingAccess
import androidx.camera.core.processing.SurfaceOutputAccess
import androidx.core.util.Consumer

/**
 * Receives the events of an output surface that a [DefaultSurfaceProcessor] draws into ([kind] 1):
 * when the consumer asks for the surface back, the output is closed and its surface leaves the
 * processor and its renderer.
 */
class DispatchConsumer(
    private val kind: Int,
    private val processor: DefaultSurfaceProcessor,
    private val output: SurfaceOutput,
) : Consumer<SurfaceOutput.Event> {

    override fun accept(event: SurfaceOutput.Event) {
        // The output is closed first, and then its entry is removed from the processor's map.
        output.close()
        val removedSurface = SurfaceOutputAccess.outputSurfaces(processor).remove(output)
        // A null result means the output already left the map, so the renderer is not asked to
        // unregister anything.
        if (removedSurface != null) {
            ProcessingAccess.glRenderer(processor).unregisterOutputSurface(removedSurface)
        }
    }
}
