/*
 * Binds a fixed-layout screen for a nearby vehicle: a map view, a toolbar, a back button, a card
 * with battery, appointment and change options, and a few icons. inflate always creates the layout
 * unattached and then calls bind. bind looks up each required view by id in a fixed order and
 * builds the binding only if all sixteen are found. The first missing view stops the lookup, and
 * its resource name goes into the exception message. The binding holds no state beyond the view
 * references.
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
 * Each public field points at one view found under the root, typed by the class its lookup
 * expected.
 */
public final class ActivityNearBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appointmentImageView;

  @NonNull
  public final TextView appointmentIntroduceTextView;

  @NonNull
  public final TextView appointmentTextView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryTextView;

  /**
   * Typed only as View, so callers must cast before using any subclass methods.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageView changeBikeImageView;

  @NonNull
  public final TextView changeBikeTitleTextView;

  @NonNull
  public final TextView introduceTextView;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final ImageView navigationImageView;

  @NonNull
  public final View nearBikeToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView whistleImageView;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityNearBikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView appointmentImageView, @NonNull TextView appointmentIntroduceTextView, @NonNull TextView appointmentTextView, @NonNull Button backButton, @NonNull ImageView batteryIcon, @NonNull TextView batteryTextView, @NonNull View cardView, @NonNull ImageView centerImageView, @NonNull ImageView changeBikeImageView, @NonNull TextView changeBikeTitleTextView, @NonNull TextView introduceTextView, @NonNull GDMapView mapView, @NonNull ImageView navigationImageView, @NonNull View nearBikeToolbar, @NonNull TextView titleView, @NonNull ImageView whistleImageView) {
    this.rootView = rootView;
    this.appointmentImageView = appointmentImageView;
    this.appointmentIntroduceTextView = appointmentIntroduceTextView;
    this.appointmentTextView = appointmentTextView;
    this.backButton = backButton;
    this.batteryIcon = batteryIcon;
    this.batteryTextView = batteryTextView;
    this.cardView = cardView;
    this.centerImageView = centerImageView;
    this.changeBikeImageView = changeBikeImageView;
    this.changeBikeTitleTextView = changeBikeTitleTextView;
    this.introduceTextView = introduceTextView;
    this.mapView = mapView;
    this.navigationImageView = navigationImageView;
    this.nearBikeToolbar = nearBikeToolbar;
    this.titleView = titleView;
    this.whistleImageView = whistleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNearBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies layout
    // parameters and the explicit addView below does the attaching; parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_near_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBikeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup either succeeds and continues or breaks out of this block; reaching the return
    // at its end means every view was found.
    missingId: {
      id = R.id.appointmentImageView;
      ImageView appointmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentImageView == null) {
        break missingId;
      }

      id = R.id.appointmentIntroduceTextView;
      TextView appointmentIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.appointmentTextView;
      TextView appointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.batteryTextView;
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.card_view;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerImageView;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.changeBikeImageView;
      ImageView changeBikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (changeBikeImageView == null) {
        break missingId;
      }

      id = R.id.change_bike_title_text_view;
      TextView changeBikeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeBikeTitleTextView == null) {
        break missingId;
      }

      id = R.id.introduceTextView;
      TextView introduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (introduceTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The cast to GDMapView comes from the generic return type, so a view of another class under
      // this id fails here with ClassCastException.
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigationImageView;
      ImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageView == null) {
        break missingId;
      }

      id = R.id.near_bike_toolbar;
      View nearBikeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nearBikeToolbar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.whistleImageView;
      ImageView whistleImageView = ViewBindings.findChildViewById(rootView, id);
      if (whistleImageView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind needs a view whose root is of that type.
      return new ActivityNearBikeBinding((LinearLayout) rootView, appointmentImageView, appointmentIntroduceTextView, appointmentTextView, backButton, batteryIcon, batteryTextView, cardView, centerImageView, changeBikeImageView, changeBikeTitleTextView, introduceTextView, mapView, navigationImageView, nearBikeToolbar, titleView, whistleImageView);
    }
    // If, for example, batteryIcon is absent, id still equals R.id.batteryIcon at this point, and
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a required view that was absent, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
