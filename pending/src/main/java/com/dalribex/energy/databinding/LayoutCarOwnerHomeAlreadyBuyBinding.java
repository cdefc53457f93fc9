package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.common.map.GDMapView;

public final class LayoutCarOwnerHomeAlreadyBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final View parentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutCarOwnerHomeAlreadyBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoShopping, @NonNull GDMapView mapView, @NonNull View parentView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.mapView = mapView;
    this.parentView = parentView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_owner_home_already_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_shopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutCarOwnerHomeAlreadyBuyBinding((LinearLayout) rootView, btnGoShopping, mapView, parentView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
