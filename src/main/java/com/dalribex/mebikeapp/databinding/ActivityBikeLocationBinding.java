/*
 * Holds the address label, back and navigation buttons, toolbar, map view and refresh layout of
 * R.layout.activity_bike_location. The inflate methods create the tree and pass its root to bind.
 * bind looks up the six ids in order and throws on the first one missing, so a returned holder
 * always has all six views.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBikeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button backButton;

  /**
   * Typed only as View, so code needs a cast before calling anything beyond View methods on it.
   */
  @NonNull
  public final View locationToolbar;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final Button navigationButton;

  /**
   * Despite its name, this field holds a SmartRefreshLayout container, not a Button, because the
   * lookup is typed by the view class.
   */
  @NonNull
  public final SmartRefreshLayout refreshButton;

  private ActivityBikeLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTextView, @NonNull Button backButton, @NonNull View locationToolbar, @NonNull GDMapView mapView, @NonNull Button navigationButton, @NonNull SmartRefreshLayout refreshButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.backButton = backButton;
    this.locationToolbar = locationToolbar;
    this.mapView = mapView;
    this.navigationButton = navigationButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_bike_location, parent, false);
    // A true flag with a null parent would call addView on null, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeLocationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still holds the last id tried, which
    // names the failure.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.location_toolbar;
      View locationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (locationToolbar == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      Button navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      SmartRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout, even after all
      // six children were found.
      return new ActivityBikeLocationBinding((LinearLayout) rootView, addressTextView, backButton, locationToolbar, mapView, navigationButton, refreshButton);
    }
    // Example: when navigation_button is absent, the message ends with the resource name for that
    // id, in the form package:id/navigation_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
