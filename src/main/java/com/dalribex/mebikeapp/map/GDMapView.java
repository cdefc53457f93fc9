/*
 * Wraps the AMap TextureMapView as the app's map widget. Construction copies a style asset into a
 * cache file, then configures the map once with fixed UI settings, zoom limits and this view as
 * the listener for clicks, markers, camera, load and gestures. Each event is forwarded to at most
 * one optional callback, which the setters at the end install. Location fixes come from the shared
 * LocationHelper2 instance and move a single location marker, which is also handed to
 * SensorHelper. searchRoute sends an async walk or ride query; the result handlers hide the
 * progress dialog and pass the first path on.
 */
package com.dalribex.mebikeapp.map;


import com.velnono.common.map.LocationConfig;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.mmuu.travel.client.R;
import com.dalribex.mebikeapp.dialog.LoadingDialog3;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.FileUtil;
import com.dalribex.mebikeapp.util.StreamFileUtil;
import com.dalribex.mebikeapp.util.ToastUtil;

import app.map.CameraChangeFinishListener;
import app.map.CameraChangeListener;
import app.map.InfoWindowAdapter;
import app.map.MapClickListener;
import app.map.MapStableListener;
import app.map.MarkerClickListener;
import app.map.RouteSearchListener;
import screen.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

public class GDMapView extends TextureMapView implements AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, AMapGestureListener, RouteSearch.OnRouteSearchListener,
        LocationHelper2.LocationCallback {

    private AMap map;
    private String styleFilePath;
    private SensorHelper sensorHelper;
    private RouteSearch routeSearch;
    private UiSettings uiSettings;
    private Marker locationMarker;
    private boolean locationAble;
    private LocationHelper2 locationHelper;
    private LoadingDialog3 progDialog;
    private MapCallbacks.LocationBackCallback locationBackCallback;
    private InfoWindowAdapter infoWindowCallback;
    private MapCallbacks.AnimatorCallback animatorCallback;
    private MarkerClickListener markerClickCallback;
    private MapClickListener mapClickCallback;
    private RouteSearchListener searchRouteCallback;
    private MapStableListener mapStableCallback;
    private CameraChangeFinishListener cameraChangeFinishCallback;
    private CameraChangeListener cameraChangeCallback;
    private boolean cameraIdle = false;
    /** True once AMap reported the map as loaded. */
    public boolean mapLoaded = false;
    /** Whether a settled camera starts a search around the map centre; on unless turned off. */
    public boolean centerSearchEnabled = true;
    /** The map centre sits at 1/centerPointHeightBias of the view height (2 = the middle). */
    private int centerPointHeightBias = 2;

    /**
     * Every constructor runs prepareStyleFile before initMap because setupMap hands styleFilePath
     * to the map, so the path must be set first.
     */
    public GDMapView(Context context) {
        super(context);
        prepareStyleFile(context);
        initMap();
    }

    public GDMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareStyleFile(context);
        initMap();
    }

    public GDMapView(Context context, AttributeSet attrs, int defAttribute) {
        super(context, attrs, defAttribute);
        prepareStyleFile(context);
        initMap();
    }

    /**
     * Prefers the external cache directory and falls back to the internal cache when it is null or
     * the lookup throws. The asset is copied only when no file exists yet, so an existing copy is
     * kept as it is. A failed copy is only logged, and the map still gets the path.
     */
    private void prepareStyleFile(Context context) {
        try {
            File externalFile = context.getExternalCacheDir();
            if (externalFile != null) {
                styleFilePath = externalFile.getAbsolutePath() + "/style.data";
            } else {
                styleFilePath = context.getCacheDir().getAbsolutePath() + "/style.data";
            }
        } catch (Exception e) {
            e.printStackTrace();
            styleFilePath = context.getCacheDir().getAbsolutePath() + "/style.data";
        }
        if (!FileUtil.isFileExists(styleFilePath)) {
            try {
                StreamFileUtil.writeFile(styleFilePath, context.getAssets().open("style.data"));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * getMap fills the cached map field first, which setupMap needs for its map != null guard.
     * Route search comes last and may stay null.
     */
    private void initMap() {
        getMap();
        setupMap();
        initRouteSearch();
    }

    /**
     * Creating the helper also starts it, so the first getSensorHelper call leaves sensors running
     * until detach.
     */
    private void initSensorHelper() {
        sensorHelper = new SensorHelper(getContext());
        if (sensorHelper != null) {
            sensorHelper.start();
        }
    }

    /**
     * On failure routeSearch stays null, and searchRoute then returns without doing anything.
     */
    private void initRouteSearch() {
        try {
            routeSearch = new RouteSearch(getContext());
        } catch (com.amap.api.services.core.AMapException e) {
            // The search SDK refuses when the privacy agreement has not been accepted.
            e.printStackTrace();
            return;
        }
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * @param type : 3 WalkRoute步行, 4 RideRoute骑行
     *             <p>
     *             LatLonPoint start, LatLonPoint end
     */
    public void searchRoute(int type, LatLonPoint start, LatLonPoint end, boolean dialog) {
        // Any type other than 3 or 4 builds no query and gets no result callback.
        if (routeSearch == null) {
            return;
        }
        if (dialog) {
            showProgDialog();
        }
        // Scrolling is switched on here and again at the end of each walk or ride result handler.
        setScrollGesturesEnabled(true);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        if (type == 3) { //walk
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);
        } else if (type == 4) { // ride
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(query);
        }
    }

    /**
     * Everything inside the guard needs a map. uiSettings stays null without one, which
     * setScrollGesturesEnabled tolerates.
     */
    private void setupMap() {
        if (map != null) {
            map.setCustomMapStylePath(styleFilePath);
            map.setMapCustomEnable(true);

            uiSettings = map.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setGestureScaleByMapCenter(true);


            if (ScreenUtils.currentLocation != null) {
                new CameraPosition.Builder().target(ScreenUtils.currentLocation.latLng).bearing(0).tilt(30).build();
                new AMapOptions();
            }

            map.showBuildings(false);
            // The animated zoom of 18 falls inside the 10 to 20 limits set next.
            map.animateCamera(CameraUpdateFactory.zoomTo(18));
            map.setMaxZoomLevel(20);
            map.setMinZoomLevel(10);
            map.setAMapGestureListener(this);
            map.setMyLocationEnabled(false);
            map.setOnMapClickListener(this);
            map.setOnMarkerClickListener(this);
            map.setOnMapLoadedListener(this);
            map.setOnCameraChangeListener(this);
            map.setOnMyLocationChangeListener(this);
            // These two adapters are fields initialised before the constructor body runs, so they
            // are not null here.
            map.setInfoWindowAdapter(infoWindowAdapter);
            map.setOnInfoWindowClickListener(infoWindowClickListener);
        }

        // At construction locationAble is still false, so this returns early. Location is only
        // wired up by a later setLocationAble(true).
        setLocationAble(locationAble);

        // The view has no size until first layout, so the centre point is set from this listener.
        // With a 1080x1920 view and bias 2 it is (540, 960); with bias 4 it is (540, 480). The
        // listener removes itself after the first run. Below API 16 it stays registered and does
        // nothing.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (Build.VERSION.SDK_INT >= 16) {
                        int screenWidth = getWidth();
                        int screenHeight = getHeight();
                        int centerX = (screenWidth / 2);
                        int centerY = (screenHeight / centerPointHeightBias);
                        getMap().setPointToCenter(centerX, centerY);
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Projects the true view middle (width/2, height/2), not the point set by
     * setCenterPointHeightBias, so with a bias other than 2 this differs from the camera target.
     * It needs the map to be non-null.
     */
    public LocationConfig getCenterLocationConfig() {
        LocationConfig locationConfig = new LocationConfig();
        final LatLng latLng = map.getProjection().fromScreenLocation(new Point(getWidth() / 2, getHeight() / 2));
        locationConfig.latLng = latLng;
        return locationConfig;
    }

    /**
     * Stroke width is fixed at 0, so strokeColor is stored but drawn with zero width. The radius
     * is in metres, as in AMap's CircleOptions.
     */
    public CircleOptions createCircleOptions(LatLng latLng, int radius, int color, int strokeColor) {
        CircleOptions options = new CircleOptions();
        options.center(latLng);
        options.strokeWidth(0);
        options.fillColor(color);
        options.strokeColor(strokeColor);
        options.radius(radius);
        return options;
    }

    public Circle addCircle(final LatLng latLng, int radius, int color, int strokeColor) {
        return map.addCircle(createCircleOptions(latLng, radius, color, strokeColor));
    }

    /**
     * Returns null for a null or empty list. Otherwise the caller's own list is changed: the first
     * point is appended to close the outline, e.g. [A, B, C] becomes [A, B, C, A]. Calling it
     * twice with the same list closes it twice.
     */
    public Polyline addPolyline(List<LatLng> pointList, int drawable_id, int width) {
        if (CollectionUtils.isEmpty(pointList)) return null;

        if (pointList.size() > 0) {
            pointList.add(pointList.get(0));
        }

        PolylineOptions options = new PolylineOptions();
        options.addAll(pointList);
        BitmapDescriptor customTexture = BitmapUtil.getBitmapDescriptor(drawable_id);
        options.setCustomTexture(customTexture);
        Polyline polyline = map.addPolyline(options);
        polyline.setWidth(width);
        polyline.setGeodesic(true);
        return polyline;
    }

    /**
     * Textured outline of an area, closed back to its first point (see addPolyline(List, int, int)).
     */
    public Polyline addPolyline(int drawableId, int width, List<LatLng> pointList) {
        return addPolyline(pointList, drawableId, width);
    }

    /**
     * Textured line through the points as given; unlike addPolyline the line is not closed.
     */
    public Polyline addTexturePolyline(int drawableId, int width, List<LatLng> pointList) {
        if (CollectionUtils.isEmpty(pointList)) return null;
        PolylineOptions options = new PolylineOptions();
        options.addAll(pointList);
        options.setCustomTexture(BitmapUtil.getBitmapDescriptor(drawableId));
        Polyline polyline = map.addPolyline(options);
        polyline.setWidth(width);
        polyline.setGeodesic(true);
        return polyline;
    }

    /**
     * Places the map centre at 1/bias of the view height, e.g. 4 puts it a quarter down from the
     * top. Applied at once when the view is laid out, otherwise at the first layout.
     */
    public void setCenterPointHeightBias(int bias) {
        // bias must be non-zero; 0 throws ArithmeticException here once the view has a height.
        // Before layout only the field is stored and the layout listener applies it.
        this.centerPointHeightBias = bias;
        if (getHeight() > 0) {
            getMap().setPointToCenter(getWidth() / 2, getHeight() / bias);
        }
    }

    /** Moves the camera so that latLng is the map centre, keeping the zoom. */
    public void setCenter(LatLng latLng) {
        getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Returns null when the list is null or empty. The map is needed for anything else.
     */
    public Polygon addPolygon(List<LatLng> pointList, int strokeWidth, int strokeColor, int fillColor) {
        if (CollectionUtils.isEmpty(pointList)) return null;
        PolygonOptions polygon = new PolygonOptions();
        polygon.addAll(pointList);
        polygon.strokeWidth(strokeWidth)
                .strokeColor(strokeColor)
                .fillColor(fillColor);
        return map.addPolygon(polygon);
    }

    /**
     * Passing false only records the flag; the view stays in the helper's listener list. The view
     * joins the shared helper once, and locationHelper stays set from then on.
     */
    public void setLocationAble(boolean isLocationAble) {
        this.locationAble = isLocationAble;
        if (!isLocationAble) return;
        if (locationHelper == null) {
            locationHelper = LocationHelper2.InstanceHolder.instance;
            locationHelper.listeners.add(this);
        }
    }

    /**
     * Rejoins the listener list left in onDetachedFromWindow. The contains check stops a second
     * registration after setLocationAble has already added it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (locationHelper != null && !locationHelper.listeners.contains(this)) {
            locationHelper.listeners.add(this);
        }
        if (sensorHelper != null) {
            sensorHelper.start();
        }
    }

    /**
     * Leaves the shared listener list and stops sensors before the superclass detaches, so no fix
     * reaches a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (locationHelper != null) {
            locationHelper.listeners.remove(this);
        }
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Reuses the marker while it has not been removed and raises it above other markers. Otherwise
     * it builds a new non-clickable marker, centred on the point by the 0.5/0.5 anchor. The first
     * build also creates and starts the SensorHelper through getSensorHelper.
     */
    public void showLocationMarker(LatLng latLng) {
        if (locationMarker != null && !locationMarker.isRemoved()) {
            locationMarker.setPosition(latLng);
            locationMarker.setToTop();
        } else {
            BitmapDescriptor bitmapDescriptor = BitmapUtil.getBitmapDescriptor(R.mipmap.location);
            MarkerOptions options = new MarkerOptions();
            options.icon(bitmapDescriptor);
            options.anchor(0.5f, 0.5f);
            options.position(latLng);
            locationMarker = map.addMarker(options);
            locationMarker.setClickable(false);
            getSensorHelper().setMarker(locationMarker);
        }
    }

    public Marker getLocationMarker() {
        return locationMarker;
    }

    /**
     * cameraIdle is false while the camera moves and true after onCameraChangeFinish, which is
     * what isCameraIdle reports.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        cameraIdle = false;
        if (cameraChangeCallback != null) {
            cameraChangeCallback.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraIdle = true;
        if (cameraChangeFinishCallback != null) {
            cameraChangeFinishCallback.onCameraChangeFinish(cameraPosition);
        }
    }

    /**
     * Caches the superclass map on first use so all later calls share one AMap instance.
     */
    @Override
    public AMap getMap() {
        if (map == null) {
            map = super.getMap();
        }
        return map;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickCallback != null) {
            mapClickCallback.onMapClick(latLng);
        }
    }

    /**
     * Always returns true, marking the click as handled so the SDK does not apply its own marker
     * handling even when no callback is set.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markerClickCallback != null) {
            markerClickCallback.onMarkerClick(marker);
        }
        return true;
    }

    /**
     * Location updates start only here, after load, and only if setLocationAble(true) was called
     * before the map finished loading.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        if (locationAble && locationHelper != null) {
            locationHelper.startLocation(2000L);
        }
    }

    @Override
    public void onMapStable() {
        if (mapStableCallback != null) {
            mapStableCallback.onMapStable();
        }
    }

    /**
     * The built-in my-location layer is disabled in setupMap; fixes arrive through
     * onLocationSuccess instead.
     */
    @Override
    public void onMyLocationChange(Location location) {
    }

    /**
     * AMapGestureListener 事件
     */
    @Override
    public void onDoubleTap(float v, float v1) {
    }

    @Override
    public void onDown(float v, float v1) {

    }

    @Override
    public void onUp(float v, float v1) {

    }

    @Override
    public void onSingleTap(float v, float v1) {
    }

    @Override
    public void onFling(float v, float v1) {
    }

    @Override
    public void onScroll(float v, float v1) {
    }

    @Override
    public void onLongPress(float v, float v1) {
    }

    /**
     * 地图信息窗口事件:
     * 定义信息窗口点击
     */
    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        // A click on any shown info window is reported to the adapter callback as onDismiss.
        @Override
        public void onInfoWindowClick(Marker marker) {
            if (marker != null && GDMapView.this.infoWindowCallback != null) {
                GDMapView.this.infoWindowCallback.onDismiss();
            }
        }
    };

    /**
     * 定义信息窗口视图
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // The window view comes entirely from infoWindowCallback. Returning null here and from
        // getInfoContents leaves the window to the SDK.
        @Override
        public android.view.View getInfoWindow(com.amap.api.maps.model.Marker marker) {
            if (GDMapView.this.infoWindowCallback != null) {
                return GDMapView.this.infoWindowCallback.getInfoWindow(marker);
            }
            return null;
        }

        @Override
        public android.view.View getInfoContents(com.amap.api.maps.model.Marker marker) {
            return null;
        }
    };

    /**
     * searchRoute never sends bus or drive queries; these only hide the dialog.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        dismissProgDialog();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        dismissProgDialog();
    }

    /**
     * Only errorCode 1000 leads to a callback or toast. Any other code just hides the dialog and
     * re-enables scrolling. Only the first path is passed on, with the result's start and target
     * points.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        dismissProgDialog();
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    int distance = (int) walkPath.getDistance();
                    if (searchRouteCallback != null) {
                        searchRouteCallback.onWalkRouteSearched(errorCode, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    }
                } else {
                    ToastUtil.showToast(getContext(), R.string.no_result);
                }
            } else {
                ToastUtil.showToast(getContext(), R.string.no_result);
            }
        }
        setScrollGesturesEnabled(true);
    }

    /**
     * The same flow as the walk handler, applied to ride results: only code 1000 is handled and
     * only the first ride path is forwarded.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        dismissProgDialog();
        if (errorCode == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    RidePath path = rideRouteResult.getPaths().get(0);
                    int distance = (int) path.getDistance();
                    if (searchRouteCallback != null) {
                        searchRouteCallback.onRideRouteSearched(errorCode, path, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                    }
                } else {
                    ToastUtil.showToast(getContext(), R.string.no_result);
                }
            } else {
                ToastUtil.showToast(getContext(), R.string.no_result);
            }
        }
        setScrollGesturesEnabled(true);
    }

    /**
     * The marker is moved before the callback runs, so the callback sees the marker at the new
     * position.
     */
    @Override
    public void onLocationSuccess(LocationConfig config) {
        showLocationMarker(config.latLng);
        if (locationBackCallback != null) {
            locationBackCallback.onLocationBack(config);
        }
    }

    /**
     * A fixed failure message goes out through the same path as other location messages.
     */
    @Override
    public void onLocationFailure() {
        onLocationMessage("定位失败");
    }

    public void onLocationMessage(String message) {
        if (locationBackCallback != null) {
            locationBackCallback.onLocationMessage(message);
        }
    }


    /**
     * Returns null when there is no map, no point or drawableId is 0. The anchor (0.5, 1) puts the
     * bottom centre of the icon on the point.
     */
    public Marker addMarker(LatLng latLng, int drawableId, boolean infoWindowEnable, boolean dragEnable) {
        if (map != null && latLng != null && drawableId != 0) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(drawableId);
            MarkerOptions options = new MarkerOptions()
                    .icon(descriptor).position(latLng)
                    .infoWindowEnable(infoWindowEnable)
                    .anchor(0.5f, 1)
                    .draggable(dragEnable);
            Marker marker = map.addMarker(options);
            return marker;
        }
        return null;
    }

    //可自定义 锚点
    public Marker addMarkerWithAnchor(LatLng latLng, int drawableId, boolean infoWindowEnable, boolean dragEnable, float anchorX, float anchorY) {
        if (map != null && latLng != null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(drawableId);
            MarkerOptions options = new MarkerOptions()
                    .icon(descriptor).position(latLng)
                    .infoWindowEnable(infoWindowEnable)
                    .anchor(anchorX == 0 ? 0.5f : anchorX, anchorY == 0 ? 1 : anchorY)
                    .draggable(dragEnable);
            Marker marker = map.addMarker(options);
            return marker;
        }
        return null;
    }

    /**
     * The view is turned into the icon bitmap through fromView. The anchor defaults work as in
     * addMarkerWithAnchor.
     */
    public Marker addViewMarker(LatLng latLng, View view, boolean infoWindowEnable, boolean dragEnable, float anchorX, float anchorY) {
        if (map != null && latLng != null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions options = new MarkerOptions()
                    .icon(descriptor).position(latLng)
                    .infoWindowEnable(infoWindowEnable)
                    .anchor(anchorX == 0 ? 0.5f : anchorX, anchorY == 0 ? 1 : anchorY)
                    .draggable(dragEnable);
            Marker marker = map.addMarker(options);
            return marker;
        }
        return null;
    }

    public Marker addMarker(LatLng latLng, int drawableId, boolean infoWindowEnable) {
        return addMarker(latLng, drawableId, infoWindowEnable, false);
    }

    //可自定义 锚点
    public Marker addMarkerWithAnchor(LatLng latLng, int drawableId, boolean infoWindowEnable, float anchorX, float anchorY) {
        return addMarkerWithAnchor(latLng, drawableId, infoWindowEnable, false, anchorX, anchorY);
    }
    /**
     * Both anchors are passed as 0, so the marker gets the default bottom-centre anchor (0.5, 1).
     */
    public Marker addViewMarker(LatLng latLng, View view, boolean infoWindowEnable) {
        return addViewMarker(latLng, view, infoWindowEnable, false, 0, 0);
    }

    /**
     * Destroys each non-null marker and removes it from the caller's list. Null entries are
     * dropped by the final clear, so the list ends empty even when a destroy throws.
     */
    public void removeMarkers(List<Marker> markers) {
        try {
            if (!CollectionUtils.isEmpty(markers)) {
                ListIterator<Marker> iterator = markers.listIterator();
                while (iterator.hasNext()) {
                    Marker next = iterator.next();
                    if (next != null) {
                        next.destroy();
                        iterator.remove();
                    }
                }
                markers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            markers.clear();
        }
    }

    /**
     * 展示ProgressDialog
     */
    private void showProgDialog() {
        // The dialog is created once and reused for every later search.
        if (progDialog == null)
            progDialog = new LoadingDialog3(getContext());
        progDialog.show();
    }

    public LoadingDialog3 getProgDialog() {
        return this.progDialog;
    }

    /**
     * 隐藏ProgressDialog
     */
    private void dismissProgDialog() {
        // Only a dialog that is showing is dismissed, so results of queries sent without a dialog
        // have no effect here.
        if (progDialog != null && progDialog.isShowing()) {
            progDialog.dismiss();
        }
    }

    /**
     * Any error, such as uiSettings being null when the map was missing at setup, is ignored and
     * the setting is left unchanged.
     */
    public void setScrollGesturesEnabled(boolean scroll) {
        try {
            uiSettings.setScrollGesturesEnabled(scroll);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Creates and starts the helper on first call, even when no location marker exists yet.
     */
    public SensorHelper getSensorHelper() {
        if (sensorHelper == null) {
            initSensorHelper();
        }
        return sensorHelper;
    }

    public void setLocationBackCallback(MapCallbacks.LocationBackCallback locationBackCallback) {
        this.locationBackCallback = locationBackCallback;
    }

    public void setInfoWindowCallback(InfoWindowAdapter callback) {
        this.infoWindowCallback = callback;
    }

    public void setOnAnimatorCallback(MapCallbacks.AnimatorCallback animatorCallback) {
        this.animatorCallback = animatorCallback;
    }

    public void setOnMarkerClickListener(MarkerClickListener markerClickCallback) {
        this.markerClickCallback = markerClickCallback;
    }

    public void setOnMapClickListener(MapClickListener mapClickCallback) {
        this.mapClickCallback = mapClickCallback;
    }

    public void setOnSearchRouteResultCallback(RouteSearchListener searchRouteCallback) {
        this.searchRouteCallback = searchRouteCallback;
    }

    public void setMapStableCallback(MapStableListener mapStableCallback) {
        this.mapStableCallback = mapStableCallback;
    }

    public void setOnCameraChangeFinishCallback(CameraChangeFinishListener cameraChangeFinishCallback) {
        this.cameraChangeFinishCallback = cameraChangeFinishCallback;
    }

    public void setOnCameraChangeCallback(CameraChangeListener cameraChangeCallback) {
        this.cameraChangeCallback = cameraChangeCallback;
    }

    /**
     * Stays false until the first onCameraChangeFinish arrives.
     */
    public boolean isCameraIdle() {
        return cameraIdle;
    }
}
