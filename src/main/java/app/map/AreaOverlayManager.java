/*
 * Keeps every overlay group of a map screen in separate lists: operation areas, forbidden areas,
 * return areas and plain fence shapes. For area and forbidden groups, a show method with an empty
 * list schedules a draw task on the shared thread pool, and that task fills the list later. Once
 * the list is filled, the same call only toggles visibility by operation id. The clear methods
 * remove shapes from the map and, for most groups, also empty the list, so the next show call
 * draws again. updateAreaVisibility reacts to camera zoom and uses overviewState so that each show
 * or hide step runs once per crossing of the zoom threshold.
 */
package app.map;

import android.app.Activity;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebikeapp.data.response.area.AreaListResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.util.ThreadPoolExecutorUtils;

import java.util.ArrayList;
import java.util.List;

import app.area.ReturnAreaCache;
import app.draw.PolylineDrawTask;

import app.image.ImageLoader;
import app.util.CommonUtils;

public class AreaOverlayManager extends MapOverlayManager {
    /**
     * circles, polygons and polylines hold bare Circle, Polygon and Polyline objects, which
     * clearFenceOverlays removes.
     */
    public ArrayList circles;
    public ArrayList polygons;
    public ArrayList polylines;
    /**
     * areaPolygons and areaPolylines hold AreaListResponse pairs of operation id and overlay;
     * AreaDrawTask mode 0 fills areaPolygons.
     */
    public ArrayList areaPolygons;
    public ArrayList areaPolylines;
    /**
     * forbiddenPolygons2 is filled by AreaPolygonDrawTask, and forbiddenPolylines2 by AreaDrawTask
     * with mode 1.
     */
    public ArrayList forbiddenPolygons2;
    public ArrayList forbiddenPolylines2;
    /**
     * The return lists hold bare overlays and markers that ForbiddenReturnDrawTask rebuilds on
     * each run.
     */
    public ArrayList returnCircles;
    public ArrayList returnPolygons;
    public ArrayList returnPolylines;
    public ArrayList returnMarkers;
    /**
     * 2 means the area polygons were last hidden for a close zoom, and 1 means they were last
     * shown. Starting at 2 makes the first zoomed-in camera change do nothing.
     */
    public int overviewState = 2;
    public int stateMode = 2;

    public AreaOverlayManager(GDMapView mapView, Activity context) {
        super(mapView, context);
    }

    public AreaOverlayManager(GDMapView mapView) {
        super(mapView);
    }

    /**
     * Removes each given overlay from the map but leaves the lists themselves filled; null lists
     * are skipped.
     */
    public static void clearOverlays(List circles, List polygons, List polylines) {
        if (polylines != null) {
            for (Object object : polylines) {
                Polyline polyline = (Polyline) object;
                polyline.remove();
            }
        }
        if (polygons != null) {
            for (Object object2 : polygons) {
                Polygon polygon = (Polygon) object2;
                polygon.remove();
            }
        }
        if (circles != null) {
            for (Object object3 : circles) {
                Circle circle = (Circle) object3;
                circle.remove();
            }
        }
    }

    /**
     * Removes return overlays and markers from the map without emptying the lists.
     * ForbiddenReturnDrawTask calls this before clearing them, so this order must be kept.
     */
    public final void clearReturnOverlays() {
        if (returnPolylines != null) {
            for (Object object : returnPolylines) {
                Polyline polyline = (Polyline) object;
                polyline.remove();
            }
        }
        if (returnPolygons != null) {
            for (Object object2 : returnPolygons) {
                Polygon polygon = (Polygon) object2;
                polygon.remove();
            }
        }
        if (returnCircles != null) {
            for (Object object3 : returnCircles) {
                Circle circle = (Circle) object3;
                circle.remove();
            }
        }
        if (returnMarkers != null) {
            mapView.removeMarkers(returnMarkers);
        }
    }

    /**
     * Zoom above ImageLoader.defaultSize hides the area polygons. Zoom at or below it shows them
     * for operationId and may trigger the polylines. Repeated camera changes on the same side of
     * the threshold return without work.
     */
    public final void updateAreaVisibility(CameraPosition cameraPosition, int operationId) {
        // Zoomed in past the threshold: hide the area polygons
        if (cameraPosition.zoom > ImageLoader.defaultSize) {
            if (overviewState == 2) {
                return;
            }
            // Only the polygons are hidden here; the area polylines keep their visibility.
            if (!CommonUtils.isCollectionEmpty(areaPolygons)) {
                int i = 0;
                while (i < areaPolygons.size()) {
                    AreaListResponse bean = (AreaListResponse) areaPolygons.get(i);
                    bean.getPolygon().setVisible(false);
                    i++;
                }
            }
            overviewState = 2;
        } else if (overviewState != 1) {
            // With no polygons yet, showAreaPolygons schedules AreaDrawTask with the cached
            // current areas, so the polygons appear later rather than on return.
            if (CommonUtils.isCollectionEmpty(areaPolygons)) {
                showAreaPolygons(operationId, ReturnAreaCache.getInstance(context).currentAreas());
            } else {
                for (int i2 = 0; i2 < areaPolygons.size(); i2++) {
                    // Same rule as showAreaPolygons: operationId 0 or less shows all; operationId
                    // 3 shows only entries whose getOperationId() is 3.
                    if (operationId <= 0) {
                        ((AreaListResponse) areaPolygons.get(i2)).getPolygon().setVisible(true);
                    } else if (areaPolygons.get(i2) != null) {
                        if (((AreaListResponse) areaPolygons.get(i2)).getOperationId() != operationId) {
                            ((AreaListResponse) areaPolygons.get(i2)).getPolygon().setVisible(false);
                        } else {
                            ((AreaListResponse) areaPolygons.get(i2)).getPolygon().setVisible(true);
                        }
                    }
                }
            }
            // The polylines are shown only when none is hidden. With no polylines at all,
            // hasHiddenAreaPolyline returns false, so showAreaPolylines schedules a
            // PolylineDrawTask.
            if (!hasHiddenAreaPolyline()) {
                showAreaPolylines(operationId, ReturnAreaCache.getInstance(context).currentAreas());
            }
            overviewState = 1;
        }
    }

    /**
     * Removes the area polylines and polygons from the map and empties both lists. After this, the
     * next show call redraws from the areas it is given.
     */
    public final void clearAreaOverlays() {
        int i;
        if (!CommonUtils.isCollectionEmpty(areaPolylines)) {
            for (i = 0; i < areaPolylines.size(); i++) {
                ((AreaListResponse) areaPolylines.get(i)).getPolyline().remove();
            }
            areaPolylines.clear();
        }
        if (!CommonUtils.isCollectionEmpty(areaPolygons)) {
            for (i = 0; i < areaPolygons.size(); i++) {
                ((AreaListResponse) areaPolygons.get(i)).getPolygon().remove();
            }
            areaPolygons.clear();
        }
    }

    /**
     * Unlike the other clear methods, a failure here is caught and printed; lists after the
     * failing one are then left untouched.
     */
    public final void clearFenceOverlays() {
        try {
            if (circles != null) {
                for (Object object : circles) {
                    Circle circle = (Circle) object;
                    circle.remove();
                }
                circles.clear();
            }
            if (polygons != null) {
                for (Object object2 : polygons) {
                    Polygon polygon = (Polygon) object2;
                    polygon.remove();
                }
                polygons.clear();
            }
            if (polylines != null) {
                for (Object object3 : polylines) {
                    Polyline polyline = (Polyline) object3;
                    polyline.remove();
                }
                polylines.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes and empties both forbidden lists, so the next showForbiddenPolygons or
     * showForbiddenPolylines call draws again.
     */
    public final void clearForbiddenOverlays2() {
        int i;
        if (!CommonUtils.isCollectionEmpty(forbiddenPolylines2)) {
            for (i = 0; i < forbiddenPolylines2.size(); i++) {
                ((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline().remove();
            }
            forbiddenPolylines2.clear();
        }
        if (!CommonUtils.isCollectionEmpty(forbiddenPolygons2)) {
            for (i = 0; i < forbiddenPolygons2.size(); i++) {
                ((AreaListResponse) forbiddenPolygons2.get(i)).getPolygon().remove();
            }
            forbiddenPolygons2.clear();
        }
    }

    /**
     * An empty or null list schedules AreaDrawTask mode 0, with operationId as the selected area. Otherwise
     * visibility is toggled in place, and 0 or less shows all.
     */
    public final void showAreaPolygons(int operationId, List areas) {
        int i2;
        // Once the list holds entries, the areas argument is not read, and new area data takes
        // effect only after clearAreaOverlays. Because the drawing is asynchronous, a call made
        // before the task has added anything still sees an empty list and schedules another task.
        if (CommonUtils.isCollectionEmpty(areaPolygons)) {
            Runnable drawTask = new app.map.AreaDrawTask(this, areas, operationId, 0);
            ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
            return;
        }
        if (operationId <= 0) {
            for (i2 = 0; i2 < areaPolygons.size(); i2++) {
                AreaListResponse bean = (AreaListResponse) areaPolygons.get(i2);
                bean.getPolygon().setVisible(true);
            }
            return;
        }
        for (i2 = 0; i2 < areaPolygons.size(); i2++) {
            if (((AreaListResponse) areaPolygons.get(i2)).getOperationId() == operationId) {
                ((AreaListResponse) areaPolygons.get(i2)).getPolygon().setVisible(true);
            } else {
                ((AreaListResponse) areaPolygons.get(i2)).getPolygon().setVisible(false);
            }
        }
    }

    /**
     * Uses the same pattern as showAreaPolygons, but drawing goes through PolylineDrawTask, and
     * polylines are null-checked before their visibility is set.
     */
    public final void showAreaPolylines(int operationId, List areas) {
        int i;
        if (CommonUtils.isCollectionEmpty(areaPolylines)) {
            Runnable drawTask = new PolylineDrawTask(this, areas, operationId);
            ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
        } else if (operationId <= 0) {
            for (i = 0; i < areaPolylines.size(); i++) {
                if (!(areaPolylines.get(i) == null || ((AreaListResponse) areaPolylines.get(i)).getPolyline() == null)) {
                    ((AreaListResponse) areaPolylines.get(i)).getPolyline().setVisible(true);
                }
            }
        } else {
            for (i = 0; i < areaPolylines.size(); i++) {
                if (((AreaListResponse) areaPolylines.get(i)).getOperationId() == operationId) {
                    if (!(areaPolylines.get(i) == null || ((AreaListResponse) areaPolylines.get(i)).getPolyline() == null)) {
                        ((AreaListResponse) areaPolylines.get(i)).getPolyline().setVisible(true);
                    }
                } else if (!(areaPolylines.get(i) == null || ((AreaListResponse) areaPolylines.get(i)).getPolyline() == null)) {
                    ((AreaListResponse) areaPolylines.get(i)).getPolyline().setVisible(false);
                }
            }
        }
    }

    /**
     * Schedules ForbiddenReturnDrawTask on every call, which rebuilds all return overlays;
     * showParkingMarkers decides whether park-point markers are added.
     */
    public final void drawReturnAreas(List<SearchReturnAreaListResponse> bikeAreas, boolean showParkingMarkers) {
        Runnable drawTask = new ForbiddenReturnDrawTask(this, bikeAreas, showParkingMarkers);
        ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
    }

    /**
     * Passes bikeAreas to app.webpay.AreaDrawTask with 1 as its first argument, on the same thread
     * pool; no list is checked first.
     */
    public final void queueReturnAreas(List<SearchReturnAreaListResponse> bikeAreas) {
        Runnable drawTask = new app.webpay.AreaDrawTask(1, this, bikeAreas);
        ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
    }

    /**
     * Mirrors showAreaPolygons for forbiddenPolygons2, drawing through AreaPolygonDrawTask.
     */
    public final void showForbiddenPolygons(int operationId, List forbiddenAreas) {
        int i;
        if (CommonUtils.isCollectionEmpty(forbiddenPolygons2)) {
            Runnable drawTask = new AreaPolygonDrawTask(this, forbiddenAreas, operationId);
            ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
            return;
        }
        if (operationId <= 0) {
            for (i = 0; i < forbiddenPolygons2.size(); i++) {
                AreaListResponse bean = (AreaListResponse) forbiddenPolygons2.get(i);
                bean.getPolygon().setVisible(true);
            }
            return;
        }
        for (i = 0; i < forbiddenPolygons2.size(); i++) {
            if (((AreaListResponse) forbiddenPolygons2.get(i)).getOperationId() == operationId) {
                ((AreaListResponse) forbiddenPolygons2.get(i)).getPolygon().setVisible(true);
            } else {
                ((AreaListResponse) forbiddenPolygons2.get(i)).getPolygon().setVisible(false);
            }
        }
    }

    /**
     * Mirrors showAreaPolylines for forbiddenPolylines2, drawing through AreaDrawTask with mode 1.
     */
    public final void showForbiddenPolylines(int operationId, List forbiddenAreas) {
        int i;
        if (CommonUtils.isCollectionEmpty(forbiddenPolylines2)) {
            Runnable drawTask = new app.map.AreaDrawTask(this, forbiddenAreas, operationId, 1);
            ThreadPoolExecutorUtils.Companion.getInstance().execute(drawTask);
        } else if (operationId <= 0) {
            for (i = 0; i < forbiddenPolylines2.size(); i++) {
                if (((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline() != null) {
                    ((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline().setVisible(true);
                }
            }
        } else {
            for (i = 0; i < forbiddenPolylines2.size(); i++) {
                if (((AreaListResponse) forbiddenPolylines2.get(i)).getOperationId() == operationId) {
                    if (((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline() != null) {
                        ((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline().setVisible(true);
                    }
                } else if (((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline() != null) {
                    ((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline().setVisible(false);
                }
            }
        }
    }

    /**
     * Returns true at the first polyline that isn't visible. An empty list returns false, which
     * updateAreaVisibility takes as nothing hidden.
     */
    public final boolean hasHiddenAreaPolyline() {
        if (!CommonUtils.isCollectionEmpty(areaPolylines)) {
            for (int i = 0; i < areaPolylines.size(); i++) {
                AreaListResponse bean = (AreaListResponse) areaPolylines.get(i);
                if (!bean.getPolyline().isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true at the first non-null visible polyline, and false when there is none or the
     * list is empty.
     */
    public final boolean hasVisibleForbiddenPolyline() {
        if (!CommonUtils.isCollectionEmpty(forbiddenPolylines2)) {
            for (int i = 0; i < forbiddenPolylines2.size(); i++) {
                if (!(((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline() == null || !((AreaListResponse) forbiddenPolylines2.get(i)).getPolyline().isVisible())) {
                    return true;
                }
            }
        }
        return false;
    }
}
