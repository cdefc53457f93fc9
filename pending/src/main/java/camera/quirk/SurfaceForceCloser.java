package camera.quirk;

import androidx.appcompat.app.t_2;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import cameralog.CameraLogger;

public final class SurfaceForceCloser {

  public final boolean textureViewClosed;
  public final boolean previewOrientationBad;
  public final boolean secondarySessionFails;

  public SurfaceForceCloser(t_2 cameraQuirks, t_2 cameraQuirks2) {
    // This flag comes from the second quirk source; the other two come from the first.
    this.textureViewClosed = cameraQuirks2.a(TextureViewIsClosedQuirk.class);
    this.previewOrientationBad = cameraQuirks.a(PreviewOrientationIncorrectQuirk.class);
    this.secondarySessionFails = cameraQuirks.a(ConfigureSurfaceToSecondarySessionFailQuirk.class);
  }

  public final void forceCloseSurfaces(List<DeferrableSurface> surfaceList) {
    // Does nothing unless some quirk applies; a null list is ignored, an empty list still logs.
    if ((textureViewClosed || previewOrientationBad || secondarySessionFails) && (surfaceList != null)) {
      for (final var surface : surfaceList) {
        surface.a();
      }
      CameraLogger.log("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
  }
}
