/*
 * Draws a recorded trail. initRoute creates the styled PolylineOptions that the caller fills with
 * points, and addEndpointMarkers places the start and end icons. The markers are stored in
 * endpointMarkers, so the inherited removeFromMap takes them away again.
 */
package overlay;

import android.graphics.Color;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

/**
 * The ridden trail of a trip: a polyline through the recorded points (filled by the caller into
 * polylineOptions after initRoute) with icons at both ends.
 */
public class TrailRouteDrawer extends RouteDrawer {
    /** Unused for recorded trails (no planned path). */
    public Object routePath;
    public int startIconRes;
    public int endIconRes;
    public LatLng startPoint;
    public LatLng endPoint;
    public PolylineOptions polylineOptions;

    /**
     * Each call replaces polylineOptions with a fresh one of fixed width and color, dropping any
     * points already added.
     */
    public void initRoute() {
        polylineOptions = new PolylineOptions().width(18f).color(Color.parseColor("#26C319"));
    }

    public void addEndpointMarkers() {
        // Without a map nothing is added and endpointMarkers stays unchanged.
        if (map == null) {
            return;
        }
        // Each end gets a marker only when both its point and its icon are set, 0 meaning no icon.
        // Each call adds new markers, and earlier ones stay until removeFromMap.
        if (startPoint != null && startIconRes != 0) {
            Marker start = map.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(startIconRes)));
            endpointMarkers.add(start);
        }
        if (endPoint != null && endIconRes != 0) {
            Marker end = map.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(endIconRes)));
            endpointMarkers.add(end);
        }
    }
}
