/*
 * Wraps the map view, forwarding lifecycle calls and owning the single bike marker.
 */
package bikelocation

import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.map.GDMapView

/**
 * The map of the bike location screen and the one bike marker on it.
 */
class BikeLocationMapHelper(val mapView: GDMapView) {

    var bikeMarker: Marker? = null

    init {
        // Location display is switched on as soon as the helper is built.
        mapView.setLocationAble(true)
    }

    fun onResume() {
        mapView.onResume()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onDestroy() {
        // The marker is destroyed and dropped before the map, so no stale marker outlives it.
        bikeMarker?.destroy()
        bikeMarker = null
        mapView.onDestroy()
    }
}
