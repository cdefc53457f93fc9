/*
 * Looks up the camera's quirk for capture sessions whose closed callback is not delivered; the
 * field is null when the camera lacks that quirk.
 */
package camera.quirk;

import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

public final class CaptureSessionClosedWorkaround {

  public final CaptureSessionOnClosedNotCalledQuirk closedQuirk;

  public CaptureSessionClosedWorkaround(Quirks cameraQuirks) {
    this.closedQuirk =
        cameraQuirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
  }
}
