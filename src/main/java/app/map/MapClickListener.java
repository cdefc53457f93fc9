/*
 * Single-method callback that receives the map coordinate that was clicked.
 */
package app.map;

import com.amap.api.maps.model.LatLng;

public interface MapClickListener {
    void onMapClick(LatLng latLng);
}
