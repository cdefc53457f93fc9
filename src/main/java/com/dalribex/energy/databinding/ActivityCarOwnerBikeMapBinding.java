/*
 * Looks up the five views of the owner's bike map screen once and holds them as typed fields, so
 * the activity can reach the map, the locate and navigate buttons and the top bar without
 * searching again. Either inflate overload builds the layout and hands its root to bind. bind
 * searches the children in a fixed order and builds the binding only if all five are found; the
 * first missing one raises a NullPointerException naming its resource.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

public final class ActivityCarOwnerBikeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLocationBike;

  @NonNull
  public final ImageView btnLocationPeople;

  @NonNull
  public final ImageView btnNavigate;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final TopBarLayout topBarLayout;

  private ActivityCarOwnerBikeMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLocationBike, @NonNull ImageView btnLocationPeople, @NonNull ImageView btnNavigate, @NonNull GDMapView mapView, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.btnLocationBike = btnLocationBike;
    this.btnLocationPeople = btnLocationPeople;
    this.btnNavigate = btnNavigate;
    this.mapView = mapView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarOwnerBikeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarOwnerBikeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching is left to addView,
    // so the inflater always returns the new root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_car_owner_bike_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarOwnerBikeMapBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the view that was missing;
    // this block is left normally only by the return after all five are found.
    missingId: {
      id = R.id.btn_location_bike;
      ImageView btnLocationBike = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationBike == null) {
        break missingId;
      }

      id = R.id.btn_location_people;
      ImageView btnLocationPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPeople == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      ImageView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a LinearLayout; any other root fails here
      // with ClassCastException.
      return new ActivityCarOwnerBikeMapBinding((LinearLayout) rootView, btnLocationBike, btnLocationPeople, btnNavigate, mapView, topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
