/*
 * Area presenter for the order-detail screen. It also keeps the view typed as OrderDetailView and
 * a TroubleRepairHelper whose activity is used to post the trail request.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.app.Activity;

import app.bike.area.AreaListView;
import app.bike.area.AreaPresenter;
import app.repair.TroubleRepairHelper;

public final class OrderDetailPresenter extends AreaPresenter {
    public OrderDetailView orderDetailView;
    public TroubleRepairHelper requestHelper;


    public OrderDetailPresenter(Activity activity, AreaListView view) {
        super(activity, view);
        // view must implement OrderDetailView, or this cast throws ClassCastException.
        this.orderDetailView = (OrderDetailView) view;
        this.requestHelper = new TroubleRepairHelper(activity);
    }
}
