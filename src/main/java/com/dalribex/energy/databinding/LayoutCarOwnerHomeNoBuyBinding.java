/*
 * Gives typed access to the ten required children of layout_car_owner_home_no_buy under a
 * LinearLayout root. The inflate methods inflate without attaching, add the root to parent only on
 * request, and then call bind. bind checks each id in order and either builds the holder or
 * throws, naming the first absent id. No child is wrapped in a nested binding; each is kept as its
 * own view, and all fields are fixed once bind returns.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

public final class LayoutCarOwnerHomeNoBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final ImageView ivRecommendCardTitle;

  @NonNull
  public final LinearLayout llRecommendCardList;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final View parentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvRentBikeOperateAreaStatus;

  @NonNull
  public final View val;

  /**
   * Called only from bind with already checked, non-null views. The argument order must match the
   * call in bind, because two parameters are plain Views and two are TextViews.
   */
  private LayoutCarOwnerHomeNoBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoShopping, @NonNull ImageView ivRecommendCardTitle, @NonNull LinearLayout llRecommendCardList, @NonNull GDMapView mapView, @NonNull View parentView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvIntroduce, @NonNull TextView tvRentBikeOperateAreaStatus, @NonNull View val) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.ivRecommendCardTitle = ivRecommendCardTitle;
    this.llRecommendCardList = llRecommendCardList;
    this.mapView = mapView;
    this.parentView = parentView;
    this.refreshLayout = refreshLayout;
    this.topBarLayout = topBarLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvRentBikeOperateAreaStatus = tvRentBikeOperateAreaStatus;
    this.val = val;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarOwnerHomeNoBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static LayoutCarOwnerHomeNoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that root is the layout's own root, which bind needs;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_car_owner_home_no_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarOwnerHomeNoBuyBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that, after a break, the error path knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_go_shopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.iv_recommend_card_title;
      ImageView ivRecommendCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCardTitle == null) {
        break missingId;
      }

      id = R.id.ll_recommend_card_list;
      // A child LinearLayout found by id, distinct from the LinearLayout root returned by getRoot.
      LinearLayout llRecommendCardList = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCardList == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parentView;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      // The assignment casts the lookup to TopBarLayout, so a view of another class under this id
      // throws ClassCastException rather than reporting a missing id.
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_rent_bike_operate_area_status;
      TextView tvRentBikeOperateAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentBikeOperateAreaStatus == null) {
        break missingId;
      }

      id = R.id.val;
      View val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails here even with
      // every child present.
      return new LayoutCarOwnerHomeNoBuyBinding((LinearLayout) rootView, btnGoShopping, ivRecommendCardTitle, llRecommendCardList, mapView, parentView, refreshLayout, topBarLayout, tvIntroduce, tvRentBikeOperateAreaStatus, val);
    }
    // For example, if top_bar_layout is absent, id still equals R.id.top_bar_layout, and the
    // exception message ends in id/top_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
