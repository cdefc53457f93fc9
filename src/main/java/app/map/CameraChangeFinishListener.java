/*
 * Callback interface that receives the map camera position once a camera change finishes.
 */
package app.map;

import com.amap.api.maps.model.CameraPosition;

public interface CameraChangeFinishListener {
    void onCameraChangeFinish(CameraPosition cameraPosition);
}
