/*
 * Binds the activity_rent_bike_operate layout, exposing its root LinearLayout plus a GDMapView, a
 * TopBarLayout and a TextView as final fields. inflate creates the view tree and hands it to bind.
 * bind resolves the three ids in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

public final class ActivityRentBikeOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvBikeOperateAreaStatus;

  private ActivityRentBikeOperateBinding(@NonNull LinearLayout rootView, @NonNull GDMapView mapView, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvBikeOperateAreaStatus) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.topBarLayout = topBarLayout;
    this.tvBikeOperateAreaStatus = tvBikeOperateAreaStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentBikeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root's own layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentBikeOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rent_bike_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentBikeOperateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null, the throw after the block
    // reports that exact id. For example, if mapView is present but top_bar_layout is not, the
    // message names top_bar_layout and tv_bike_operate_area_status is never searched.
    int id;
    missingId: {
      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_operate_area_status;
      TextView tvBikeOperateAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeOperateAreaStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new ActivityRentBikeOperateBinding((LinearLayout) rootView, mapView, topBarLayout, tvBikeOperateAreaStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
