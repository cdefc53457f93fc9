package camera.quirk;

import androidx.appcompat.app.t_2;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

public final class CaptureSessionClosedWorkaround {

  /**
   * Holds the lookup result as-is, possibly null; nothing here checks it.
   */
  public final CaptureSessionOnClosedNotCalledQuirk closedQuirk;

  public CaptureSessionClosedWorkaround(t_2 cameraQuirks) {
    this.closedQuirk = (CaptureSessionOnClosedNotCalledQuirk)
        cameraQuirks.b(CaptureSessionOnClosedNotCalledQuirk.class);
  }
}
