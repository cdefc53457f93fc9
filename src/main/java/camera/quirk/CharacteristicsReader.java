/*
 * Declares one typed lookup of a camera characteristic by its key.
 */
package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsReader {

  <T> T getCharacteristic(CameraCharacteristics.Key<T> key);

}
