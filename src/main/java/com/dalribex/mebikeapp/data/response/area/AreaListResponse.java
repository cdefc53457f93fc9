/*
 * Pairs an area's operationId and optional areaId with one AMap shape, either a Polyline or a
 * Polygon. Each constructor fills only the fields it takes, so the shape not given stays null and
 * areaId stays 0 unless set.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

public class AreaListResponse {
    private int operationId;
    private int areaId;
    private Polyline polyline;
    private Polygon polygon;

    public AreaListResponse(int operationId, Polyline polyline) {
        this.operationId = operationId;
        this.polyline = polyline;
    }

    /**
     * For example, new AreaListResponse(3, polygon) leaves polyline null and areaId 0, so callers
     * check which shape is non-null before using it.
     */
    public AreaListResponse(int operationId, Polygon polygon) {
        this.operationId = operationId;
        this.polygon = polygon;
    }

    public AreaListResponse() {

    }

    public AreaListResponse(int operationId, int areaId, Polygon polygon) {
        this.operationId = operationId;
        this.areaId = areaId;
        this.polygon = polygon;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }
}
