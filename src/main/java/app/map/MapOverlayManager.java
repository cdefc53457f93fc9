/*
 * Draws and removes map overlays on a GDMapView for two kinds of areas. Forbidden areas get a fill
 * polygon, a border polyline, one marker per vertex and an area record each; operation areas get
 * only border polylines. Each draw method returns at once when the incoming list has as many
 * entries as the polylines already drawn; otherwise it removes the old overlays and rebuilds them.
 * The overlay lists start null and are created on the first draw. onPause, onResume and onDestroy
 * forward the host lifecycle to the map view, and destroy also removes every overlay.
 */
package app.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.ForbiddenAreaLatLng;
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;

public class MapOverlayManager {
    public final GDMapView mapView;
    /**
     * Filled shapes of the drawn forbidden areas; null until drawForbiddenAreas first runs.
     */
    public ArrayList forbiddenPolygons;
    /**
     * Border lines of forbidden areas, one per drawn area; its size is compared with the incoming
     * list to decide whether to redraw.
     */
    public ArrayList forbiddenPolylines;
    /**
     * One marker for each vertex of each drawn forbidden area.
     */
    public ArrayList forbiddenMarkers;
    /**
     * ForbiddenAreaLatLng records, holding the operate area id, area id and outline points, one
     * per drawn forbidden area.
     */
    public ArrayList forbiddenAreas;
    /**
     * Operation-area polygons; emptied together with operationPolylines.
     */
    public ArrayList operationPolygons;
    /**
     * Operation-area border lines, one per area that had at least one usable point.
     */
    public ArrayList operationPolylines;
    public final Context context;

    /**
     * Removes each overlay from the map and then empties its list so the list can be reused;
     * markers are destroyed rather than removed. An exception prints its trace and skips the rest,
     * so later lists can be left as they were.
     */
    public static void removeOverlays(List<Polygon> polygons, List<Polyline> polylines, List<Marker> markers) {
        try {
            if (!CommonUtils.isCollectionEmpty(polygons)) {
                for (Polygon polygon : polygons) {
                    polygon.remove();
                }
                polygons.clear();
            }
            if (!CommonUtils.isCollectionEmpty(polylines)) {
                for (Polyline polyline : polylines) {
                    polyline.remove();
                }
                polylines.clear();
            }
            if (!CommonUtils.isCollectionEmpty(markers)) {
                for (Marker marker : markers) {
                    marker.destroy();
                }
                markers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes forbidden-area shapes, lines and markers; the forbiddenAreas records are not touched
     * here.
     */
    public final void clearForbiddenOverlays() {
        removeOverlays(forbiddenPolygons, forbiddenPolylines, forbiddenMarkers);
    }

    /**
     * Same steps as removeOverlays, applied to the two operation lists; there are no markers to
     * remove.
     */
    public void clearOperationOverlays() {
        try {
            if (!CommonUtils.isCollectionEmpty(operationPolygons)) {
                for (Polygon polygon : (ArrayList<Polygon>) operationPolygons) {
                    polygon.remove();
                }
                operationPolygons.clear();
            }
            if (!CommonUtils.isCollectionEmpty(operationPolylines)) {
                for (Polyline polyline : (ArrayList<Polyline>) operationPolylines) {
                    polyline.remove();
                }
                operationPolylines.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the forbidden-area overlays from the server's area records.
     */
    public final void drawForbiddenAreas(List<AreaResponse.DataBean.AreaVosBean> areaVos) {
        GDMapView view = this.mapView;
        // The skip compares counts only. For example, 4 incoming areas with 4 lines already drawn
        // returns at once, even if the outlines changed.
        if (!CommonUtils.isCollectionEmpty(areaVos) && !CommonUtils.isCollectionEmpty(this.forbiddenPolylines)) {
            if (areaVos.size() == this.forbiddenPolylines.size()) {
                return;
            }
        }
        // Old overlays are removed before the lists are reset; the null checks below create the
        // lists on the first call.
        MapOverlayManager.removeOverlays(this.forbiddenPolygons, this.forbiddenPolylines, this.forbiddenMarkers);
        try {
            ArrayList target;
            if (this.forbiddenPolygons == null) {
                this.forbiddenPolygons = new ArrayList();
            } else {
                ArrayList polygons = this.forbiddenPolygons;
                polygons.clear();
            }
            if (this.forbiddenPolylines == null) {
                this.forbiddenPolylines = new ArrayList();
            } else {
                ArrayList polylines = this.forbiddenPolylines;
                polylines.clear();
            }
            if (this.forbiddenMarkers == null) {
                this.forbiddenMarkers = new ArrayList();
            } else {
                ArrayList markers = this.forbiddenMarkers;
                markers.clear();
            }
            if (this.forbiddenAreas == null) {
                this.forbiddenAreas = new ArrayList();
            } else {
                ArrayList areas = this.forbiddenAreas;
                areas.clear();
            }
            // Points of the current area's outline; the list is cleared at the start of each area.
            ArrayList<LatLng> list = new ArrayList<LatLng>();
            Iterator iterator = areaVos.iterator();
            while (true) {
                // The loop's normal exit is here, once every area has been processed.
                if (!iterator.hasNext()) return;
                AreaResponse.DataBean.AreaVosBean areaVosBean = (AreaResponse.DataBean.AreaVosBean)iterator.next();
                // An area without region locations draws nothing.
                if (CommonUtils.isCollectionEmpty(areaVosBean.getRegionLocations())) continue;
                list.clear();
                Iterator<AreaResponse.DataBean.AreaVosBean.RegionLocationsBean> locationIterator = areaVosBean.getRegionLocations().iterator();
                while (locationIterator.hasNext()) {
                    AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionLocationsBean = locationIterator.next();
                    // A location is stored as longitude then latitude, so index 1 becomes the
                    // latitude: [116.4, 39.9] gives LatLng(39.9, 116.4).
                    LatLng latLng = new LatLng(regionLocationsBean.getLocation().get(1).doubleValue(), regionLocationsBean.getLocation().get(0).doubleValue());
                    target = this.forbiddenMarkers;
                    // Every vertex gets its own marker with the forbidden icon.
                    target.add(this.mapView.addMarker(latLng, R.mipmap.forbidden_icon, false));
                    list.add(latLng);
                }
                if (CommonUtils.isCollectionEmpty(list)) continue;
                target = this.forbiddenPolygons;
                // Each area that has points adds one polygon, one polyline and one record, so the
                // three lists grow together.
                target.add(view.addPolygon(list, 16, ResourceUtils.getColor(com.huawei.hms.scankit.R.color.transparent), ResourceUtils.getColor(R.color.color_FF8686_30)));
                ArrayList polylines = this.forbiddenPolylines;
                polylines.add(view.addPolyline(R.mipmap.forbidden_drive_line, 16, list));
                ArrayList areas = this.forbiddenAreas;
                areas.add(new ForbiddenAreaLatLng(areaVosBean.getOperateAreaId(), areaVosBean.getAreaId(), list));
            }
        }
        catch (Throwable throwable) {
            // drawing failures are ignored
        }
    }
    /**
     * Draws operation-area borders from a list of WelleLorResponse area beans, using the same
     * count-based skip as drawForbiddenAreas. Unlike that method, it removes old lines inline,
     * draws only polylines, and skips locations with fewer than two values.
     */
    public final void drawOperationAreas(List list) {
        if (!CommonUtils.isCollectionEmpty(list) && !CommonUtils.isCollectionEmpty(this.operationPolylines) && list.size() == this.operationPolylines.size()) {
            return;
        }
        try {
            if (this.operationPolygons == null) {
                this.operationPolygons = new ArrayList();
            } else {
                for (Polygon polygon : (ArrayList<Polygon>) this.operationPolygons) {
                    polygon.remove();
                }
                this.operationPolygons.clear();
            }
            if (this.operationPolylines == null) {
                this.operationPolylines = new ArrayList();
            } else {
                for (Polyline polyline : (ArrayList<Polyline>) this.operationPolylines) {
                    polyline.remove();
                }
                this.operationPolylines.clear();
            }
            ArrayList allPoints = new ArrayList();
            // Points of the current area, cleared before each area.
            ArrayList points = new ArrayList();
            for (Object item : list) {
                // Items are cast without a check; an element of another type throws
                // ClassCastException, which the catch below reports, and the areas drawn before it
                // stay on the map.
                WelleLorResponse.DataBean.AreaVosBean areaVosBean = (WelleLorResponse.DataBean.AreaVosBean)item;
                if (CommonUtils.isCollectionEmpty(areaVosBean.getRegionLocations())) continue;
                points.clear();
                for (WelleLorResponse.DataBean.AreaVosBean.RegionLocationsBean regionLocationsBean : areaVosBean.getRegionLocations()) {
                    // A location needs at least two values, longitude then latitude.
                    if (CommonUtils.isCollectionEmpty(regionLocationsBean.getLocation()) || regionLocationsBean.getLocation().size() < 2) continue;
                    LatLng latLng = new LatLng(regionLocationsBean.getLocation().get(1).doubleValue(), regionLocationsBean.getLocation().get(0).doubleValue());
                    points.add(latLng);
                }
                if (CommonUtils.isCollectionEmpty(points)) continue;
                allPoints.addAll(points);
                // One polyline is drawn per area that has at least one valid vertex.
                this.operationPolylines.add(this.mapView.addPolyline(R.mipmap.operation_line, 16, points));
            }
            return;
        }
        catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }
    /**
     * Releases the map view and its overlays when the page is destroyed.
     */
    public void onDestroy() {
        destroy2();
    }

    /**
     * Destroys the map view, then removes the forbidden and operation overlays and empties their
     * lists.
     */
    public void destroy2() {
        GDMapView view = this.mapView;
        view.onDestroy();
        this.clearForbiddenOverlays();
        this.clearOperationOverlays();

        if (!CommonUtils.isCollectionEmpty(this.operationPolygons)) {
            for (Polygon p : (ArrayList<Polygon>) this.operationPolygons) {
                p.remove();
            }
            this.operationPolygons.clear();
        }

        if (!CommonUtils.isCollectionEmpty(this.operationPolylines)) {
            for (Polyline p : (ArrayList<Polyline>) this.operationPolylines) {
                p.remove();
            }
            this.operationPolylines.clear();
        }

        List<Polygon> polygons = this.operationPolygons;
        List<Polyline> polylines = this.operationPolylines;
        List<Marker> markers = this.forbiddenMarkers;
        MapOverlayManager.removeOverlays(polygons, polylines, markers);
    }

    /**
     * Forwards the host's pause to the map view.
     */
    public void onPause() {
        GDMapView view = this.mapView;
        view.onPause();
    }

    /**
     * Forwards the host's resume to the map view.
     */
    public void onResume() {
        GDMapView view = this.mapView;
        view.onResume();
    }

    /**
     * Takes the context from the map view itself.
     */
    public MapOverlayManager(GDMapView mapView) {
        this.mapView = mapView;
        this.context = mapView.getContext();
    }

    /**
     * Lets the caller supply the context instead of using the map view's own.
     */
    public MapOverlayManager(GDMapView mapView, Context context) {
        this.mapView = mapView;
        this.context = context;
    }
}
