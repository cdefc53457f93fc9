/*
 * Handles the trip-detail response. It draws start and end markers, the filtered trail polyline,
 * and the camera framing on the map, then shows either a paid-order details page or the unpaid pay
 * panel. It reads and writes public fields of OrderDetailFragment, OrderDetailMapPresenter and
 * OrderDetailPresenter rather than calling view methods. It needs presenter.orderDetailView to be
 * an OrderDetailFragment whose views were bound in initData.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.miinterface.PoiItemMi;
import com.mmuu.travel.client.R;

import overlay.MarkerDrawer;
import overlay.RouteDrawer;
import overlay.TrailRouteDrawer;
import app.ui.AppUtils;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailCallback extends CommonUtils {
    private final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The response is cast without a check, so any object other than StrokeDetailResponse or null
     * throws ClassCastException.
     */
    @Override
    public void onResult(Object o) {
        StrokeDetailResponse response = (StrokeDetailResponse) o;
        // A null response or null data skips both the map drawing and the payment panel.
        if (response != null && response.getData() != null) {

            List<StrokeDetailResponse.DataBean.TrailsBean> trails = response.getData().getTrails();

            // An empty trail list skips all map drawing, but the payment section below still runs.
            if (!CommonUtils.isCollectionEmpty(trails)) {
                // The view is cast to the concrete fragment because the code reaches its public
                // fields directly.
                OrderDetailFragment fragment = (OrderDetailFragment) presenter.orderDetailView;
                if (fragment.mapView != null) {
                    List<PoiItemMi> markerOption = new ArrayList<>();
                    if (!CommonUtils.isCollectionEmpty(trails)) {

                        // The first trail entry gives the start marker. The entry
                        // AppUtils.getFromEndOf returns for offset 1 gives the end marker.
                        LatLonPoint start = trails.get(0).listBeanToLatLonPoint();

                        // Appending "" turns the time value into the String the marker item takes.
                        String start_time = trails.get(0).getHourMinSecStr() + "";
                        markerOption.add(new PoiItemMi("", start, start_time, "", R.drawable.details_start_icon));

                        LatLonPoint end = AppUtils.getFromEndOf(trails, 1).listBeanToLatLonPoint();
                        String end_time = AppUtils.getFromEndOf(trails, 1).getHourMinSecStr() + "";
                        markerOption.add(new PoiItemMi("", end, end_time, "", R.drawable.details_end_icon));

                        AMap aMap = fragment.mapView.getMap();
                        FragmentActivity activity = fragment.activity;

                        // MarkerDrawer is set up through its fields. Its markers list is new here,
                        // so it only collects the markers created in this call.
                        MarkerDrawer markerOverlay = new MarkerDrawer();
                        ArrayList<Marker> markers = new ArrayList<>();
                        markerOverlay.markers = markers;
                        markerOverlay.map = aMap;
                        markerOverlay.poiItems = markerOption;
                        markerOverlay.activity = activity;
                        for (Marker marker : markers) {
                            marker.remove();
                        }
                        // One marker is added per PoiItemMi and tagged with its index in poiItems.
                        // If any step throws, the remaining markers are not added and the error is
                        // only printed.
                        try {
                            for (int i = 0; i < markerOverlay.poiItems.size(); i++) {
                                Marker marker = markerOverlay.map.addMarker(markerOverlay.getMarkerOptions(i));
                                marker.setObject(i);
                                markerOverlay.markers.add(marker);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // 移动镜头：单个点直接缩放到该点，多个点缩放到包含全部点的范围
                        List<PoiItemMi> poiItems = markerOverlay.poiItems;
                        // poiItems holds the start and end items here, so the bounds branch is
                        // taken with 5 pixels of padding. The single-point branch zooms to level
                        // 18 instead.
                        if (poiItems != null) {
                            try {
                                if (poiItems.size() > 0 && markerOverlay.map != null) {
                                    if (poiItems.size() == 1) {
                                        double latitude = poiItems.get(0).getLatLonPoint().getLatitude();
                                        double longitude = poiItems.get(0).getLatLonPoint().getLongitude();
                                        markerOverlay.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                                new LatLng(latitude, longitude), 18.0F));
                                    } else {
                                        markerOverlay.map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                                                markerOverlay.getLatLngBounds(), 5));
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The polyline part depends on mapPresenter, which initData creates before
                    // onResume sends the request.
                    if (fragment.mapPresenter != null) {

                        List<LatLng> latLngs = new ArrayList<>();


                        if (!CommonUtils.isCollectionEmpty(trails)) {
                            for (StrokeDetailResponse.DataBean.TrailsBean listBean : trails) {
                                // The line uses the filtered coordinates of each entry, while the
                                // markers use listBeanToLatLonPoint.
                                latLngs.add(new LatLng(listBean.getFilterLatitude(), listBean.getFilterLongitude()));
                            }

                            if (!CommonUtils.isCollectionEmpty(latLngs)) {
                                // The request is sent again on every resume. Removing the previous
                                // route keeps the trail from being drawn more than once.
                                RouteDrawer routeOverlay = fragment.mapPresenter.routeOverlay;
                                if (routeOverlay != null) {
                                    routeOverlay.removeFromMap();

                                }

                                // mapView2 is the same GDMapView as fragment.mapView, because
                                // initData builds the map presenter from it.
                                GDMapView mapView = fragment.mapPresenter.mapView2;
                                mapView.getContext();
                                AMap aMap1 = mapView.getMap();
                                LatLng start = latLngs.get(0);
                                LatLng end = AppUtils.getFromEnd(latLngs, 1);
                                TrailRouteDrawer trailOverlay = new TrailRouteDrawer();
                                trailOverlay.routePath = null;
                                trailOverlay.map = aMap1;
                                trailOverlay.startIconRes = R.mipmap.map_alpha;
                                trailOverlay.endIconRes = R.mipmap.map_alpha;
                                trailOverlay.startPoint = start;
                                trailOverlay.endPoint = end;
                                // The new overlay is stored so the next response can remove it
                                // from the map.
                                fragment.mapPresenter.routeOverlay = trailOverlay;
                                // initRoute runs before the points are appended to
                                // trailOverlay.polylineOptions. If anything throws, the endpoint
                                // markers and the polyline may be left out, and the error is only
                                // printed.
                                trailOverlay.initRoute();
                                try {
                                    for (int i = 0; i < latLngs.size(); i++) {
                                        trailOverlay.polylineOptions.add(latLngs.get(i));
                                    }
                                    trailOverlay.addEndpointMarkers();
                                    PolylineOptions polylineOptions = trailOverlay.polylineOptions;
                                    if (polylineOptions != null) {
                                        Polyline polyline = trailOverlay.map.addPolyline(polylineOptions);
                                        if (polyline != null) {
                                            trailOverlay.polylines.add(polyline);
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }

                                // The center is the midpoint of the first and last filtered
                                // points. For example, (30.0, 120.0) and (30.2, 120.4) give a
                                // center of (30.1, 120.2).
                                double distanceLat = AppUtils.getFromEnd(latLngs, 1).latitude - latLngs.get(0).latitude;

                                double distanceLon = AppUtils.getFromEnd(latLngs, 1).longitude - latLngs.get(0).longitude;

                                double distanceLat1 = distanceLat / 2;
                                double distanceLon1 = distanceLon / 2;

                                double centerLat = latLngs.get(0).latitude + distanceLat1;
                                double centerLon = latLngs.get(0).longitude + distanceLon1;

                                LatLng centerLatlng = new LatLng(centerLat, centerLon);

                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                for (int i = 0; i < latLngs.size(); i++) {

                                    /**
                                     * 把原始的顶点的经纬度 加进 bounds
                                     * 再加上以首尾两点中点为中心对称的点的经纬度
                                     * 让折线 保持在 镜头正中央
                                     */

                                    LatLng eachOrigin = latLngs.get(i);
                                    // Each point is mirrored through the center as 2·center −
                                    // point. With center (30.1, 120.2), the point (30.3, 120.1)
                                    // mirrors to (29.9, 120.3). The bounds become symmetric, so
                                    // the camera centers on the start–end midpoint.
                                    double pointLat = (centerLatlng.latitude * 2 - eachOrigin.latitude);
                                    double pointLon = (centerLatlng.longitude * 2 - eachOrigin.longitude);
                                    // 每一个点 对应的 对称的点经纬度

                                    LatLng even = new LatLng(pointLat, pointLon);

                                    builder.include(eachOrigin);
                                    builder.include(even);
                                }

                                LatLngBounds bounds = builder.build();
                                // This animation, with 300 pixels of padding over 100 ms, runs on
                                // the same map after the marker moveCamera and takes its place.
                                fragment.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300), 100, null);

                            }
                        }
                    }
                }
            }


            StrokeDetailResponse.DataBean tripBean = response.getData();

            tripBean.getIsOrderAppeal();

            // 支付状态 1 表示支付完成
            int orderStatus = tripBean.getPayStatus();
            if (orderStatus == 1) {
                // The details page is added to tripRootLayout pinned to the bottom, at full width
                // and wrap-content height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                OrderDetailFragment fragment = (OrderDetailFragment) presenter.orderDetailView;

                // A paid order hides the pay panel.
                fragment.payView.setVisibility(View.GONE);
                FragmentActivity activity = fragment.activity;
                OrderDetailsPage orderDetailsPage = new OrderDetailsPage(activity);

                orderDetailsPage.setData(fragment.orderNo, tripBean);
                // The loop walks backwards because removeViewAt shifts later indices. It removes
                // every earlier OrderDetailsPage so repeated responses do not stack pages.
                for (int i = fragment.tripRootLayout.getChildCount() - 1; i >= 0; i--) {
                    if (fragment.tripRootLayout.getChildAt(i) instanceof OrderDetailsPage) {
                        fragment.tripRootLayout.removeViewAt(i);
                    }
                }
                fragment.tripRootLayout.addView(orderDetailsPage, params);
            } else {

                // Any status other than 1 shows the pay panel with the amount followed by "元" and
                // the order time.
                String payAmount = tripBean.getOrderAmount() + "";
                String payTime = tripBean.getOrderTime();
                double preferential = response.getData().getDeductibleAmount();
                OrderDetailFragment fragment = (OrderDetailFragment) presenter.orderDetailView;
                fragment.payView.setVisibility(View.VISIBLE);
                AppUtils.setTextConcat(payAmount, "元", fragment.payAmountTextView);

                fragment.payTimeTextView.setText(payTime);
                // A deductible amount of exactly 0 hides the discount text. Otherwise, 2.5 for
                // example gives "已优惠2.5元".
                if (preferential == 0) {
                    fragment.preferentialTextView.setVisibility(View.GONE);
                } else {
                    String preferentialAmount = "已优惠" + preferential + "元";
                    fragment.preferentialTextView.setText(preferentialAmount);
                }
            }
        }
    }
}
