package camera.quirk;

import androidx.appcompat.app.t_2;
import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;

import devicequirk.DeviceQuirkHolder;

public final class AutoFlashWorkaround {

  public final boolean autoFlashFails;
  public boolean autoFlashCrashes;

  /**
   * countFlash 1 checks only AutoFlashUnderExposedQuirk and never flags crashes; other values
   * check the failure quirk here and the crash quirk in the global DeviceQuirkHolder.
   */
  public AutoFlashWorkaround(t_2 cameraQuirks, int countFlash) {
    if (countFlash != 1) {
      this.autoFlashFails = cameraQuirks.a(ImageCaptureFailWithAutoFlashQuirk.class);

      var crashQuirk = DeviceQuirkHolder.quirks.b(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class);
      this.autoFlashCrashes = (crashQuirk != null);
    } else {
      this.autoFlashCrashes = false;
      this.autoFlashFails = cameraQuirks.b(AutoFlashUnderExposedQuirk.class) != null;
    }
  }
}
