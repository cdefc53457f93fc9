package camera.quirk;

import android.util.Range;

import androidx.appcompat.app.t_2;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

public final class FpsRangeWorkaround {

  public final Range<Integer> fpsRange;

  public FpsRangeWorkaround(t_2 cameraQuirks) {
    var quirk = (AeFpsRangeLegacyQuirk) cameraQuirks.b(AeFpsRangeLegacyQuirk.class);
    // A null lookup result leaves fpsRange null, so callers must handle null.
    this.fpsRange = (quirk == null) ? null : quirk.a;
  }
}
