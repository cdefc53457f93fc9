/*
 * Redraws the operation-area borders on the map. It first removes every polyline kept in the
 * overlay's areaPolylines, then adds one polyline per area, built from that area's region points.
 * Each polyline is stored with its area's operate area id. Any exception during the run is printed
 * and swallowed, which leaves the list holding whatever was added before the failure.
 */
package app.draw;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebikeapp.data.response.area.AreaListResponse;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.ArrayList;
import java.util.List;

import app.map.AreaOverlayManager;
import app.util.CommonUtils;

/**
 * Draws areaPolylines with one operation-line polyline per area, each tagged with its operate
 * area id. Areas other than operationId are drawn hidden when operationId is above 0.
 */
public final class PolylineDrawTask implements Runnable {

    public final AreaOverlayManager overlay;
    public final List areas;
    public final int operationId;

    public PolylineDrawTask(AreaOverlayManager overlay, List areas, int operationId) {
        this.overlay = overlay;
        this.areas = areas;
        this.operationId = operationId;
    }

    @Override
    public void run() {
        AreaOverlayManager overlay = this.overlay;
        try {
            // The list is created on the first run. On later runs the old polylines are taken off
            // the map before the list is cleared, so a redraw does not stack lines.
            if (overlay.areaPolylines == null) {
                overlay.areaPolylines = new ArrayList();
            } else {
                for (int i = 0; i < overlay.areaPolylines.size(); i++) {
                    ((AreaListResponse) overlay.areaPolylines.get(i)).getPolyline().remove();
                }
                overlay.areaPolylines.clear();
            }
            // An empty or null area list still passes through the clearing above, so it erases
            // every border.
            if (CommonUtils.isCollectionEmpty(areas)) {
                return;
            }
            ArrayList<LatLng> points = new ArrayList<>();
            for (Object item : areas) {
                AreaResponse.DataBean.AreaVosBean areaBean = (AreaResponse.DataBean.AreaVosBean) item;
                if (areaBean == null || CommonUtils.isCollectionEmpty(areaBean.getRegionLocations())) {
                    continue;
                }
                points.clear();
                for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionBean : areaBean.getRegionLocations()) {
                    // Each location holds longitude at index 0 and latitude at index 1, and LatLng
                    // takes latitude first, so [116.4, 39.9] gives LatLng(39.9, 116.4). An entry
                    // with fewer than two numbers is skipped.
                    if (!CommonUtils.isCollectionEmpty(regionBean.getLocation()) && regionBean.getLocation().size() >= 2) {
                        points.add(new LatLng(regionBean.getLocation().get(1).doubleValue(), regionBean.getLocation().get(0).doubleValue()));
                    }
                }
                Polyline polyline = overlay.mapView.addPolyline(com.mmuu.travel.client.R.mipmap.operation_line, 16, points);
                // A line stays visible when operationId is 0 or less, or when the area is the
                // chosen one. With operationId 3, for example, only area 3's line shows.
                if (!(operationId <= 0 || operationId == areaBean.getOperateAreaId())) {
                    polyline.setVisible(false);
                }
                overlay.areaPolylines.add(new AreaListResponse(areaBean.getOperateAreaId(), polyline));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
