/*
 * Redraws the return-area overlays for AreaOverlayManager.drawReturnAreas on a worker thread. It
 * first removes the existing return circles, polygons, polylines and markers from the map, then
 * resets the four lists. Each record is then drawn: a circle for shape type 1, otherwise a filled
 * polygon with an outlining polyline, and optionally a marker at the centre. Every new overlay
 * goes into the overlay's return lists, so the next run or clearReturnOverlays can remove it.
 */
package app.map;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;

public final class ForbiddenReturnDrawTask implements Runnable {
    public final AreaOverlayManager overlay;
    public final List returnRecords;
    public final boolean showParkPoints;

    public ForbiddenReturnDrawTask(AreaOverlayManager overlay, List returnRecords, boolean showParkPoints) {
        this.overlay = overlay;
        this.returnRecords = returnRecords;
        this.showParkPoints = showParkPoints;
    }

    @Override
    public final void run() {
        List records = this.returnRecords;
        AreaOverlayManager overlay = this.overlay;
        try {
            // Removal must happen before the lists are cleared below; otherwise the old overlays
            // would stay on the map with no reference left to remove them.
            overlay.clearReturnOverlays();
            if (overlay.returnCircles == null) {
                overlay.returnCircles = new ArrayList();
            } else {
                overlay.returnCircles.clear();
            }
            if (overlay.returnPolygons == null) {
                overlay.returnPolygons = new ArrayList();
            } else {
                overlay.returnPolygons.clear();
            }
            if (overlay.returnPolylines == null) {
                overlay.returnPolylines = new ArrayList();
            } else {
                overlay.returnPolylines.clear();
            }
            if (overlay.returnMarkers == null) {
                overlay.returnMarkers = new ArrayList();
            } else {
                overlay.returnMarkers.clear();
            }
            if (!CommonUtils.isCollectionEmpty(records)) {
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (Object item : records) {
                    SearchReturnAreaListResponse bean = (SearchReturnAreaListResponse) item;
                    int shapeType = bean.getShapeType();
                    GDMapView mapView = overlay.mapView;
                    Circle circle;
                    Marker marker;
                    // Shape type 1 is a circle around the center location, others are polygons
                    if (shapeType == 1) {
                        if (!(bean.getCenterLocation() == null || bean.getCenterLocation().size() < 2)) {
                            // The centre is [longitude, latitude], and the radius is truncated to
                            // int, so 150.8 becomes 150. A centre with fewer than two values draws
                            // no circle.
                            circle = mapView.addCircle(new LatLng(bean.getCenterLocation().get(1).doubleValue(), bean.getCenterLocation().get(0).doubleValue()), (int) bean.getRadius(), ResourceUtils.getColor(R.color.color_C7C7C7_40), ResourceUtils.getColor(com.huawei.hms.scankit.R.color.transparent));
                            overlay.returnCircles.add(circle);
                        }
                    } else {
                        // latLngs is shared between records, so it is reset for each polygon
                        // record.
                        latLngs.clear();
                        if (CommonUtils.isCollectionEmpty(bean.getRegionLocations())) {
                            // Records without region locations are skipped entirely, including
                            // their park-point marker.
                            continue;
                        }
                        for (SearchReturnAreaListResponse.RegionLocationsBean regionBean : bean.getRegionLocations()) {
                            if (!CommonUtils.isCollectionEmpty(regionBean.getLocation()) && regionBean.getLocation().size() >= 2) {
                                latLngs.add(new LatLng(regionBean.getLocation().get(1).doubleValue(), regionBean.getLocation().get(0).doubleValue()));
                            }
                        }
                        // The polygon and polyline share one vertex list and are drawn at level
                        // 22, while the area shapes use 20.
                        Polygon polygon = mapView.addPolygon(latLngs, 22, ResourceUtils.getColor(com.huawei.hms.scankit.R.color.transparent), ResourceUtils.getColor(R.color.color_C7C7C7_40));
                        overlay.returnPolygons.add(polygon);
                        Polyline polyline = mapView.addPolyline(R.mipmap.forbidden_return_line, 22, latLngs);
                        overlay.returnPolylines.add(polyline);
                    }
                    if (this.showParkPoints) {
                        // A marker is added only when showParkPoints is set, getParkPoint() is 1
                        // and the centre has at least two values; the shape type doesn't matter.
                        if (bean.getParkPoint() != 1 || bean.getCenterLocation() == null || bean.getCenterLocation().size() < 2) {
                            continue;
                        } else {
                            marker = mapView.addMarker(new LatLng(bean.getCenterLocation().get(1).doubleValue(), bean.getCenterLocation().get(0).doubleValue()), R.mipmap.icon_forbid_return_marker, false);
                            overlay.returnMarkers.add(marker);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, and the overlays drawn so far stay in the lists.
            e.printStackTrace();
        }
    }
}
