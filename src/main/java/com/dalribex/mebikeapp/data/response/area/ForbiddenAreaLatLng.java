/*
 * Describes one map area as an operationId type code, an area id and the list of LatLng points
 * that outline it, held as plain values with getters and setters.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class ForbiddenAreaLatLng {
    private int operationId; //int 区域类型(0为禁止停车区域,1为禁止骑行区域,2为返现区域,3为运营区域,5为禁止开锁区域,6为GPS补贴区域)
    private int forbiddenAreaId;
    private List<LatLng> latLngs;

    public ForbiddenAreaLatLng() {

    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getLatLngs.
     */
    public ForbiddenAreaLatLng(int operationId, int forbiddenAreaId, List<LatLng> latLngs) {
        this.operationId = operationId;
        this.forbiddenAreaId = forbiddenAreaId;
        this.latLngs = latLngs;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public int getForbiddenAreaId() {
        return forbiddenAreaId;
    }

    public void setForbiddenAreaId(int forbiddenAreaId) {
        this.forbiddenAreaId = forbiddenAreaId;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }


}
