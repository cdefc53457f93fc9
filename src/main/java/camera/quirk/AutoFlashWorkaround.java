/*
 * Works out two auto-flash flags from camera-level and device-wide quirks, and the flash count
 * decides which quirks are checked.
 */
package camera.quirk;

import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public final class AutoFlashWorkaround {

  public final boolean autoFlashFails;
  public boolean autoFlashCrashes;

  public AutoFlashWorkaround(Quirks cameraQuirks, int countFlash) {
    // Any count other than 1 checks the camera's capture-failure quirk and the device-wide crash
    // quirk. A count of exactly 1 forces the crash flag to false, and the failure flag then
    // follows the under-exposure quirk.
    if (countFlash != 1) {
      this.autoFlashFails = cameraQuirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);

      var crashQuirk = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class);
      this.autoFlashCrashes = (crashQuirk != null);
    } else {
      this.autoFlashCrashes = false;
      this.autoFlashFails = cameraQuirks.get(AutoFlashUnderExposedQuirk.class) != null;
    }
  }
}
