/*
 * Shows area point markers on a map and keeps them in step with events posted on LiveEventBus. At
 * construction it registers itself as a lifecycle observer and subscribes to one of two sets of
 * channels, chosen by usePointMarkers. Each new batch of points replaces the previous one through
 * clearMarkers before it is handed to a pool thread. The marker-click channel moves the selected
 * icon from the old marker to the new one. On destroy it clears the map and removes the channels
 * it used.
 */
package com.dalribex.mebikeapp.feature.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import bus.LiveEventBus
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.util.ThreadPoolExecutorUtils
import app.dispatch.DispatchRunnable2
import com.mmuu.travel.client.R

class AreaImp(
    val mapView: GDMapView?,//地图
    val lifecycleOwner: LifecycleOwner,
    val usePointMarkers: Boolean//是否使用区域标记点
) : LifecycleObserver {

    /**
     * 区域标记点
     */
    var pointMarkers: ArrayList<Marker>? = null

    /**
     * The points whose markers are being added off the main thread. clearMarkers drops them, so
     * markers of a batch that is cleared or replaced meanwhile are taken off the map again.
     */
    var markerPoints: List<MarkerBean>? = null

    /**
     * 选中的标记点
     */
    var selectedMarker: Marker? = null


    init {
        // Registering here lets the annotated onResume, onPause and onDestroy methods receive
        // lifecycle events without any other call.
        lifecycleOwner.lifecycle.addObserver(this)
        if (usePointMarkers) {
            //清除区域标记点
            LiveEventBus.get<Boolean>("clearPointMarker").observe(lifecycleOwner, Observer {
                // The Boolean payload is ignored, so any value posted on this channel clears the
                // markers.
                clearMarkers()
            })
            //添加区域标记点
            LiveEventBus.get<List<MarkerBean>>("addPointMarker").observe(lifecycleOwner, Observer {
                it?.let {
                    addMarkers(it)
                }
            })
            //清除选中的标记点
            LiveEventBus.get<Boolean>("clearSelectPointMarker").observe(lifecycleOwner, Observer {
                selectedMarker = null//清除选中的标记点
                clearMarkers()//清除之前的区域标记点
            })
            //标记点点击
            LiveEventBus.get<Marker>("onMarkerClick").observe(lifecycleOwner, Observer {
                // The old marker goes back to the normal icon before the new one gets the selected
                // icon. After clearMarkers, selectedMarker is null and this call does nothing.
                updateMarkerIcon(selectedMarker, false)
                selectedMarker = it
                updateMarkerIcon(it, true)
            })
        } else {
            // Without point markers, only this channel is observed, and the clear, select and
            // click events have no effect.
            LiveEventBus.get<List<MarkerBean>>("addPointMarkerMireBex")
                .observe(lifecycleOwner, Observer {
                    it?.let {
                        addMarkers(it)
                    }
                })
        }
    }

    /**
     * 添加坐标点marker
     *
     * @param points 点集合
     */
    fun addMarkers(points: List<MarkerBean>?) {
        // The first call only creates the list. Every later call removes the previous batch from
        // the map before the new points are checked.
        if (pointMarkers == null) {
            pointMarkers = ArrayList()
        } else {
            clearMarkers()
        }
        // A null or empty list still clears the old markers, so posting an empty list empties the
        // map.
        if (points.isNullOrEmpty()) return
        // The batch is a copy, so later changes to the caller's list do not reach the pool thread.
        val batch = ArrayList(points)
        markerPoints = batch
        // The work is done on a pool thread rather than the caller's thread. The current instance
        // is passed along with the batch.
        ThreadPoolExecutorUtils.instance.execute(DispatchRunnable2(20, batch, this))
    }

    /**
     * 清除所有区域标记点
     */
    fun clearMarkers() {
        if (mapView != null) {
            // Only markers held in pointMarkers are removed here. Markers that are never added to
            // that list stay on the map.
            mapView?.removeMarkers(pointMarkers)
        }
        pointMarkers?.clear()
        markerPoints = null
        selectedMarker = null
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        // Clearing before the channels are removed takes the markers off the map while mapView is
        // still held.
        clearMarkers()
        if (usePointMarkers) {
            LiveEventBus.remove("addPointMarker")
            LiveEventBus.remove("clearPointMarker")
            LiveEventBus.remove("clearSelectPointMarker")
            LiveEventBus.remove("onMarkerClick")
            // These last three channels are removed here even though this class never observes
            // them.
            LiveEventBus.remove("showPage")
            LiveEventBus.remove("dismissPage")
            LiveEventBus.remove("setPButton")
        } else {
            LiveEventBus.remove("addPointMarkerMireBex")
        }
    }

    companion object {

        /**
         * 更新区域点图标状态
         *
         * @param marker 图标
         * @param scan   true：选中状态 false：正常状态
         */
        @JvmStatic
        fun updateMarkerIcon(marker: Marker?, scan: Boolean) {
            // A marker with no attached object is left unchanged, and so is one whose object is
            // not a MarkerBean.
            if (null == marker || marker.`object` == null) return
            if (marker.`object` is MarkerBean) {
                if (scan) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.area_point_select_icon))
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.area_point_normal_icon))
                }
            }
        }
    }
}
