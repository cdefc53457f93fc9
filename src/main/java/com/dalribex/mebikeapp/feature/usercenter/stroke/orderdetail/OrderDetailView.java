/*
 * Adds no methods; joins the area-list view with BasePresenter2 binding.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import app.bike.area.AreaListView;
import com.dalribex.mebikeapp.base.BasePresenter2;

public interface OrderDetailView extends AreaListView<BasePresenter2> {
}
