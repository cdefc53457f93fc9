/*
 * Single-method callback that is handed a camera position when the map camera changes.
 */
package app.map;

import com.amap.api.maps.model.CameraPosition;

public interface CameraChangeListener {
    void onCameraChange(CameraPosition cameraPosition);
}
