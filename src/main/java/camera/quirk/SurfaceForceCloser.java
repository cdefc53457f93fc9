/*
 * Decides once, from one quirk in the second quirk set and two in the first, whether deferrable
 * surfaces must be closed by force. forceCloseSurfaces then closes every surface in a given list
 * when any of those quirks applies.
 */
package camera.quirk;

import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import androidx.camera.core.Logger;

public final class SurfaceForceCloser {

  public final boolean textureViewClosed;
  public final boolean previewOrientationBad;
  public final boolean secondarySessionFails;

  public SurfaceForceCloser(Quirks cameraQuirks, Quirks cameraQuirks2) {
    this.textureViewClosed = cameraQuirks2.contains(TextureViewIsClosedQuirk.class);
    this.previewOrientationBad = cameraQuirks.contains(PreviewOrientationIncorrectQuirk.class);
    this.secondarySessionFails = cameraQuirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
  }

  public final void forceCloseSurfaces(List<DeferrableSurface> surfaceList) {
    // Nothing is closed when none of the three quirks is present or the list is null; an empty
    // list with a quirk present still logs the message.
    if ((textureViewClosed || previewOrientationBad || secondarySessionFails) && (surfaceList != null)) {
      for (final var surface : surfaceList) {
        surface.close();
      }
      Logger.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
  }
}
