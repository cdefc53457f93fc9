/*
 * Draws one map overlay per operating area on a worker thread and records it on the shared
 * AreaOverlayManager. Mode 0 builds filled polygons into overlay.areaPolygons. Any other mode
 * builds service-line polylines into overlay.forbiddenPolylines2. Each run first removes the
 * shapes the list already holds, then draws every area from its region locations. It stores each
 * shape with its operate area id, which the manager's show and clear methods later use to toggle
 * or remove it.
 */
package app.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebikeapp.data.response.area.AreaListResponse;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.huawei.hms.scankit.R;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;

public final class AreaDrawTask implements Runnable {

    /**
     * 0 selects area polygons; every other value selects polylines.
     */
    public final int mode;
    public final AreaOverlayManager overlay;
    /**
     * Raw list whose items are cast to AreaResponse.DataBean.AreaVosBean.
     */
    public final List areas;
    /**
     * A value of 0 or less leaves every drawn shape visible; a positive id hides the shapes of all
     * other areas.
     */
    public final int selectedAreaId;

    public AreaDrawTask(AreaOverlayManager overlay, List areas, int selectedAreaId, int mode) {
        this.mode = mode;
        this.overlay = overlay;
        this.areas = areas;
        this.selectedAreaId = selectedAreaId;
    }

    @Override
    public final void run() {
        int i;
        int mode = this.mode;
        int selectedAreaId = this.selectedAreaId;
        AreaOverlayManager overlay = this.overlay;
        List areas = this.areas;
        switch (mode) {
            case 0:
                // Area polygons
                try {
                    // Old polygons are removed from the map before the list is cleared, so a
                    // redraw doesn't leave shapes on the map with no reference to them; on the
                    // first run the list is only created.
                    if (overlay.areaPolygons == null) {
                        overlay.areaPolygons = new ArrayList();
                    } else {
                        for (i = 0; i < overlay.areaPolygons.size(); i++) {
                            AreaListResponse bean = (AreaListResponse) overlay.areaPolygons.get(i);
                            bean.getPolygon().remove();
                        }
                        overlay.areaPolygons.clear();
                    }
                    if (!CommonUtils.isCollectionEmpty(areas)) {
                        ArrayList points = new ArrayList();
                        for (Object item : areas) {
                            AreaResponse.DataBean.AreaVosBean areaBean = (AreaResponse.DataBean.AreaVosBean) item;
                            // The points buffer is shared across areas, so it is reset here to
                            // keep one area's vertices out of the next.
                            points.clear();
                            // Null items and areas without region locations get no polygon in this
                            // mode.
                            if (item != null && !CommonUtils.isCollectionEmpty(areaBean.getRegionLocations())) {
                                for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionBean : areaBean.getRegionLocations()) {
                                    if (!CommonUtils.isCollectionEmpty(regionBean.getLocation()) && regionBean.getLocation().size() >= 2) {
                                        // Each location is [longitude, latitude]: [120.15, 30.28]
                                        // becomes LatLng(30.28, 120.15). Entries with fewer than
                                        // two values are dropped.
                                        points.add(new LatLng(regionBean.getLocation().get(1).doubleValue(), regionBean.getLocation().get(0).doubleValue()));
                                    }
                                }
                                Polygon polygon = overlay.mapView.addPolygon(points, 20, ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(com.mmuu.travel.client.R.color.color_B6DEF9_40));
                                // Example: with selectedAreaId 5, area 7's polygon is hidden and
                                // area 5's stays visible; with selectedAreaId 0, none is hidden.
                                if (!(selectedAreaId <= 0 || selectedAreaId == areaBean.getOperateAreaId())) {
                                    polygon.setVisible(false);
                                }
                                // The id and shape pair is what AreaOverlayManager reads through
                                // getOperationId to change visibility later.
                                overlay.areaPolygons.add(new AreaListResponse(areaBean.getOperateAreaId(), polygon));
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // A failure is only printed, so the list keeps whatever shapes were drawn
                    // before it.
                    e.printStackTrace();
                    return;
                }
            default:
                // Service line polylines
                try {
                    if (overlay.forbiddenPolylines2 == null) {
                        overlay.forbiddenPolylines2 = new ArrayList();
                    } else {
                        for (i = 0; i < overlay.forbiddenPolylines2.size(); i++) {
                            AreaListResponse bean2 = (AreaListResponse) overlay.forbiddenPolylines2.get(i);
                            bean2.getPolyline().remove();
                        }
                        overlay.forbiddenPolylines2.clear();
                    }
                    if (!CommonUtils.isCollectionEmpty(areas)) {
                        ArrayList points2 = new ArrayList();
                        for (Object item : areas) {
                            AreaResponse.DataBean.AreaVosBean areaBean2 = (AreaResponse.DataBean.AreaVosBean) item;
                            points2.clear();
                            // Same coordinate order and the same rule for short entries as the
                            // polygon branch above.
                            for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionBean : areaBean2.getRegionLocations()) {
                                if (!CommonUtils.isCollectionEmpty(regionBean.getLocation()) && regionBean.getLocation().size() >= 2) {
                                    points2.add(new LatLng(regionBean.getLocation().get(1).doubleValue(), regionBean.getLocation().get(0).doubleValue()));
                                }
                            }
                            Polyline polyline = overlay.mapView.addPolyline(com.mmuu.travel.client.R.mipmap.service_line, 20, points2);
                            // Same visibility rule as in mode 0: a positive selectedAreaId hides
                            // every polyline of a different area.
                            if (!(selectedAreaId <= 0 || selectedAreaId == areaBean2.getOperateAreaId())) {
                                polyline.setVisible(false);
                            }
                            overlay.forbiddenPolylines2.add(new AreaListResponse(areaBean2.getOperateAreaId(), polyline));
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
