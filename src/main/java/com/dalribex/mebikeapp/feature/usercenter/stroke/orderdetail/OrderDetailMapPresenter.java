/*
 * Draws area overlays on the trip map through AreaOverlayManager. It registers itself as the map's
 * camera-change-finish listener and holds the trail route currently on the map.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import com.amap.api.maps.model.CameraPosition;
import com.dalribex.mebikeapp.map.GDMapView;

import app.map.AreaOverlayManager;
import app.map.CameraChangeFinishListener;
import overlay.TrailRouteDrawer;

public final class OrderDetailMapPresenter extends AreaOverlayManager implements CameraChangeFinishListener {
    public GDMapView mapView2;

    public OrderDetailMapPresenter(GDMapView mapview) {
        super(mapview);
        this.mapView2 = mapview;
        // Registration happens in the constructor, so the listener is set as soon as the fragment
        // builds this presenter.
        mapView2.setOnCameraChangeFinishCallback(this);
    }

    /**
     * Set by OrderDetailCallback and removed by it before a new trail is drawn.
     */
    public TrailRouteDrawer routeOverlay;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

}
