/*
 * Extends the map SDK PoiItem with an index that is fixed at construction and read through
 * getIndex.
 */
package com.dalribex.mebikeapp.map.miinterface;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemMi extends PoiItem {
    private int index;

    public int getIndex() {
        return index;
    }

    public PoiItemMi(String poiId, LatLonPoint latLonPoint, String title, String snippet,int index) {
        super(poiId, latLonPoint, title, snippet);
        this.index = index;

    }
}
