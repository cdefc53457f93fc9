/*
 * Turns a drawable resource id into an AMap BitmapDescriptor for markers and lines. The private
 * constructor allows only static use.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

/**
 * Map marker and line images from drawable resources.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    public static BitmapDescriptor getBitmapDescriptor(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }
}
