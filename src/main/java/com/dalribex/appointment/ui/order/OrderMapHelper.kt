package com.dalribex.appointment.ui.order

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.velnono.common.map.GDMapView

/**
 * What the progress page has drawn on its map, so each update can remove it before drawing again.
 */
class OrderMapHelper(val mapView: GDMapView) {

    var bikeMarker: Marker? = null

    var areaCenterMarker: Marker? = null

    val areaPolygons = ArrayList<Polygon>()

    val areaPolylines = ArrayList<Polyline>()

    /** The points the camera is fitted to. */
    val routePoints = ArrayList<LatLng>()

    var lastLocation: LatLng? = null
}
