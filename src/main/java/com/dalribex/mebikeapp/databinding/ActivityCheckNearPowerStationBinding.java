/*
 * Wraps the twelve views of R.layout.activity_check_near_power_station, among them the map view,
 * address and distance labels, back, call and navigation buttons, and a toolbar. The inflate
 * methods produce the view tree and pass its root to bind. bind requires every id, checks them in
 * field order and throws a NullPointerException naming the first one absent. Fields are final, so
 * a holder keeps the same view references for its whole life.
 */
package com.dalribex.mebikeapp.databinding;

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
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;

/**
 * Creation goes only through bind, which guarantees that every field below is non-null.
 */
public final class ActivityCheckNearPowerStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final ImageView locationIconImageView;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final ImageView navigationBackgroundImageView;

  @NonNull
  public final Button navigationButton;

  @NonNull
  public final TextView navigationIntroduceTextView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nearPowerToolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Receives views already checked by bind and only stores them.
   */
  private ActivityCheckNearPowerStationBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTextView, @NonNull Button backButton, @NonNull Button callButton, @NonNull TextView distanceTextView, @NonNull ImageView lineImageView, @NonNull ImageView locationIconImageView, @NonNull GDMapView mapView, @NonNull ImageView navigationBackgroundImageView, @NonNull Button navigationButton, @NonNull TextView navigationIntroduceTextView, @NonNull View nearPowerToolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.backButton = backButton;
    this.callButton = callButton;
    this.distanceTextView = distanceTextView;
    this.lineImageView = lineImageView;
    this.locationIconImageView = locationIconImageView;
    this.mapView = mapView;
    this.navigationBackgroundImageView = navigationBackgroundImageView;
    this.navigationButton = navigationButton;
    this.navigationIntroduceTextView = navigationIntroduceTextView;
    this.nearPowerToolbar = nearPowerToolbar;
    this.titleView = titleView;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCheckNearPowerStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNearPowerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here, so parent only shapes the layout params, and attaching
    // happens just below when requested.
    View root = inflater.inflate(R.layout.activity_check_near_power_station, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNearPowerStationBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.address_text_view;
      // findChildViewById looks among rootView's descendants and yields null when the id is
      // absent, which sends control to the error path.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.lineImageView;
      ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      id = R.id.location_icon_image_view;
      ImageView locationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationIconImageView == null) {
        break missingId;
      }

      // The same R.id.mapView id that the other screen holders look up, here resolved within this
      // layout.
      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_background_image_view;
      ImageView navigationBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      Button navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.navigation_introduce_text_view;
      TextView navigationIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.near_power_toolbar;
      View nearPowerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nearPowerToolbar == null) {
        break missingId;
      }

      // The last required view; when it is found, all twelve lookups have passed and the holder
      // can be built.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCheckNearPowerStationBinding((LinearLayout) rootView, addressTextView, backButton, callButton, distanceTextView, lineImageView, locationIconImageView, mapView, navigationBackgroundImageView, navigationButton, navigationIntroduceTextView, nearPowerToolbar, titleView);
    }
    // For example, if call_button is missing, id still equals R.id.call_button and its name, in
    // the form package:id/call_button, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
