/*
 * Keeps the target AE frame-rate range from the camera's legacy quirk, or null when that quirk is
 * absent.
 */
package camera.quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

public final class FpsRangeWorkaround {

  public final Range<Integer> fpsRange;

  public FpsRangeWorkaround(Quirks cameraQuirks) {
    var quirk = cameraQuirks.get(AeFpsRangeLegacyQuirk.class);
    this.fpsRange = (quirk == null) ? null : quirk.getTargetAeFpsRange();
  }
}
