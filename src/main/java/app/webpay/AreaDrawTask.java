/*
 * Runnable that does one of two UI jobs chosen by mode, casting target and data to the types that
 * job needs. Mode 0 passes an image URL into the page of a CommonWebViewActivity by loading a
 * javascript: URL. Any other mode redraws the return-area overlays of an AreaOverlayManager from a
 * list of area responses. The redraw first removes the old overlays and empties the manager's
 * circle, polygon and polyline lists. It then adds one circle for each round area, or a filled
 * polygon plus a textured line for each region area.
 */
package app.webpay;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.map.AreaOverlayManager;

import app.navigation.ResourceUtils;

import app.util.CommonUtils;

public final class AreaDrawTask implements Runnable {
    public final int mode;

    public final Object target;
    public final Object data;

    public AreaDrawTask(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Object target = this.target;
        Object data = this.data;
        // Only 0 is matched; every other mode value falls through to the overlay redraw, so a
        // mismatched mode makes the casts there fail.
        switch (mode) {
            case 0:
                CommonWebViewActivity activity = (CommonWebViewActivity) target;
                String imgUrl = (String) data;
                // The URL is wrapped in quotes with a space on each side, and those spaces reach
                // the script: for imgUrl a.png the loaded URL is javascript:webApp.getImgUrl('
                // a.png ').
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("javascript:webApp.getImgUrl(' ");
                localStringBuilder.append(imgUrl);
                localStringBuilder.append(" ')");
                activity.webView.loadUrl(localStringBuilder.toString());
                break;
            default:
                AreaOverlayManager manager = (AreaOverlayManager) target;
                List data2 = (List) data;
                try {
                    // Overlays from the previous draw are taken off the map before the lists are
                    // reset, so shapes from earlier draws do not pile up.
                    AreaOverlayManager.clearOverlays(manager.circles, manager.polygons, manager.polylines);
                    // Each list is created on first use and emptied on later runs, so the adds
                    // below always have a list to append to.
                    if (manager.circles == null) {
                        manager.circles = new ArrayList();
                    } else {
                        manager.circles.clear();
                    }
                    if (manager.polygons == null) {
                        manager.polygons = new ArrayList();
                    } else {
                        manager.polygons.clear();
                    }
                    if (manager.polylines == null) {
                        manager.polylines = new ArrayList();
                    } else {
                        manager.polylines.clear();
                    }
                    // With no areas the task ends here, and the map is left with no area overlays.
                    if (CommonUtils.isCollectionEmpty(data2)) break;
                    ArrayList<LatLng> localArrayList = new ArrayList<>();
                    Iterator localIterator = data2.iterator();
                    while (localIterator.hasNext()) {
                        SearchReturnAreaListResponse localSearchReturnAreaListResponse =
                                (SearchReturnAreaListResponse) localIterator.next();
                        GDMapView localGDMapView = manager.mapView;
                        // Shape type 1 is a circle given by a center and a radius; every other
                        // shape type is treated as a region of points.
                        if (localSearchReturnAreaListResponse.getShapeType() == 1) {
                            int i;
                            if (localSearchReturnAreaListResponse.getAreaType() == 5)
                                i = R.color.color_FED033_40;
                            else {
                                i = R.color.color_B6DEF9_40;
                            }
                            // Coordinates arrive as [longitude, latitude], so index 1 becomes the
                            // latitude: [120.1, 30.2] gives LatLng(30.2, 120.1). The radius is cut
                            // to an int, and the stroke is transparent, so only the fill shows.
                            manager.circles.add(localGDMapView.addCircle(
                                    new LatLng(localSearchReturnAreaListResponse.
                                            getCenterLocation().get(1), localSearchReturnAreaListResponse.
                                                    getCenterLocation().get(0)),
                                    (int) localSearchReturnAreaListResponse.getRadius(),
                                    ResourceUtils.getColor(i),
                                    ResourceUtils.getColor(com.huawei.hms.scankit.R.color.transparent)));
                            continue;
                        }
                        // The point list is shared across areas and is cleared at the start of
                        // each region area.
                        localArrayList.clear();
                        // A region area with no locations draws nothing and the loop moves on.
                        if (CommonUtils.isCollectionEmpty(localSearchReturnAreaListResponse.getRegionLocations()))
                            continue;
                        for (SearchReturnAreaListResponse.RegionLocationsBean localRegionLocationsBean
                                : localSearchReturnAreaListResponse.getRegionLocations()) {
                            // Points with fewer than two coordinates are skipped; if every point
                            // is skipped, the polygon and polyline are still added with no points.
                            if ((CommonUtils.isCollectionEmpty(localRegionLocationsBean.getLocation())) || (localRegionLocationsBean.getLocation().size() < 2))
                                continue;
                            localArrayList.
                                    add(new LatLng(localRegionLocationsBean.getLocation().get(1), localRegionLocationsBean.getLocation().get(0)));
                        }
                        int lineRes;
                        int width;
                        int fillColor;
                        // Area type 5 gets the recommend line image, a wider line (38 against 20)
                        // and its own fill color; circles make the same fill choice above.
                        if (localSearchReturnAreaListResponse.getAreaType() == 5) {
                            lineRes = R.mipmap.return_line_recommend;
                            width = 38;
                            fillColor = R.color.color_FED033_40;
                        } else {
                            width = 20;
                            lineRes = R.mipmap.return_line_normal;
                            fillColor = R.color.color_B6DEF9_40;
                        }
                        // The polygon supplies the fill with a transparent stroke, while the
                        // polyline along the same points draws the visible textured line.
                        manager.polygons.add(localGDMapView.addPolygon(localArrayList, width,
                                ResourceUtils.getColor(com.huawei.hms.scankit.R.color.transparent),
                                ResourceUtils.getColor(fillColor)));
                        manager.polylines.add(localGDMapView.addPolyline(lineRes, width, localArrayList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
