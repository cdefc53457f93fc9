/*
 * Reads the device-wide extra-cropping quirk once, at construction; the field is null when the
 * device has none.
 */
package camera.quirk;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public final class CroppingQuirkHolder {

  public final ExtraCroppingQuirk croppingQuirk;

  public CroppingQuirkHolder() {
    this.croppingQuirk = DeviceQuirks.get(ExtraCroppingQuirk.class);
  }
}
