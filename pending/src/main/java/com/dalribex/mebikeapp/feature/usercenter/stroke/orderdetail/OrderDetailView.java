package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import app.bike.area.AreaListView;

/**
 * Area list view for the order detail screen. It adds no methods of its own.
 */
public interface OrderDetailView extends AreaListView<Object> {
}
