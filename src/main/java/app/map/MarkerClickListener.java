/*
 * Single-method callback that receives the marker that was clicked.
 */
package app.map;

import com.amap.api.maps.model.Marker;

public interface MarkerClickListener {
    void onMarkerClick(Marker marker);
}
