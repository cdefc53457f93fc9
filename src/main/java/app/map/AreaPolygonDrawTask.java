/*
 * Rebuilds the overlay's forbiddenPolygons2 on a worker thread scheduled by showForbiddenPolygons.
 * Old polygons are removed from the map and the list is emptied. Then one polygon per area is
 * drawn from its region locations and stored with its operate area id. A selectedAreaId of 0 or
 * less leaves every polygon visible; otherwise only the matching area stays visible. Failures are
 * printed and end the run.
 */
package app.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.dalribex.mebikeapp.data.response.area.AreaListResponse;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.huawei.hms.scankit.R;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;

public final class AreaPolygonDrawTask implements Runnable {

    public final AreaOverlayManager overlay;
    public final List areas;
    public final int selectedAreaId;

    public AreaPolygonDrawTask(AreaOverlayManager overlay, List areas, int selectedAreaId) {
        this.overlay = overlay;
        this.areas = areas;
        this.selectedAreaId = selectedAreaId;
    }

    @Override
    public final void run() {
        ArrayList<LatLng> latLngs;
        Polygon polygon;
        List list = this.areas;
        AreaOverlayManager overlay = this.overlay;
        try {
            if (overlay.forbiddenPolygons2 == null) {
                overlay.forbiddenPolygons2 = new ArrayList();
            } else {
                for (int i = 0; i < overlay.forbiddenPolygons2.size(); i++) {
                    ((AreaListResponse) overlay.forbiddenPolygons2.get(i)).getPolygon().remove();
                }
                overlay.forbiddenPolygons2.clear();
            }
            if (!CommonUtils.isCollectionEmpty(list)) {
                latLngs = new ArrayList<>();
                for (Object item : list) {
                    AreaResponse.DataBean.AreaVosBean areaBean = (AreaResponse.DataBean.AreaVosBean) item;
                    // The vertex buffer is shared across areas, so it is reset here to keep one
                    // area's points out of the next.
                    latLngs.clear();
                    for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionBean : areaBean.getRegionLocations()) {
                        if (!CommonUtils.isCollectionEmpty(regionBean.getLocation()) && regionBean.getLocation().size() >= 2) {
                            // Each location is [longitude, latitude]: [116.4, 39.9] becomes
                            // LatLng(39.9, 116.4). Entries with fewer than two values are skipped.
                            latLngs.add(new LatLng(regionBean.getLocation().get(1).doubleValue(), regionBean.getLocation().get(0).doubleValue()));
                        }
                    }
                    // Uses the same level 20 and transparent colour as the area polygons in
                    // AreaDrawTask; only the color_78B473_10 resource differs.
                    polygon = overlay.mapView.addPolygon(latLngs, 20, ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(com.mmuu.travel.client.R.color.color_78B473_10));
                    // Example: with selectedAreaId 4, area 9 is hidden and area 4 stays visible.
                    if (!(this.selectedAreaId <= 0 || this.selectedAreaId == areaBean.getOperateAreaId())) {
                        polygon.setVisible(false);
                    }
                    overlay.forbiddenPolygons2.add(new AreaListResponse(areaBean.getOperateAreaId(), polygon));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
