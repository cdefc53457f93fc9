/*
 * Binds the dialog_confirm_mire_bex_company layout: a LinearLayout root with TextViews for
 * battery, bike number and drive distance, an ImageView for the bike, and a nested
 * IncludeBottomCommonBinding. The inflate overloads produce the root and delegate to bind. bind
 * resolves each child in a fixed order and wraps the included layout in its own binding. A binding
 * is returned only when all five IDs are found.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogConfirmMireBexCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final TextView bikeNoTextView;

  @NonNull
  public final TextView driveDistanceTextView;

  /**
   * Holds the binding built from the view with ID include_bottom_common, giving typed access to
   * that included layout's children.
   */
  @NonNull
  public final IncludeBottomCommonBinding includeBottomCommon;

  private DialogConfirmMireBexCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryTextView, @NonNull ImageView bikeImageView, @NonNull TextView bikeNoTextView, @NonNull TextView driveDistanceTextView, @NonNull IncludeBottomCommonBinding includeBottomCommon) {
    this.rootView = rootView;
    this.batteryTextView = batteryTextView;
    this.bikeImageView = bikeImageView;
    this.bikeNoTextView = bikeNoTextView;
    this.driveDistanceTextView = driveDistanceTextView;
    this.includeBottomCommon = includeBottomCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmMireBexCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root inflates without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmMireBexCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_mire_bex_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmMireBexCompanyBinding bind(@NonNull View rootView) {
    int id;
    // The IDs mix camelCase and snake_case names; each must match the layout exactly, and the
    // first one absent in this order is the one reported.
    missingId: {
      id = R.id.batteryTextView;
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bike_no_text_view;
      TextView bikeNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeNoTextView == null) {
        break missingId;
      }

      id = R.id.driveDistanceTextView;
      TextView driveDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (driveDistanceTextView == null) {
        break missingId;
      }

      id = R.id.include_bottom_common;
      View includeBottomCommon = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomCommon == null) {
        break missingId;
      }
      // Bound last, after every direct child is confirmed, so a failure inside the nested bind
      // surfaces only once the four plain views have been found.
      IncludeBottomCommonBinding binding_includeBottomCommon = IncludeBottomCommonBinding.bind(includeBottomCommon);

      return new DialogConfirmMireBexCompanyBinding((LinearLayout) rootView, batteryTextView, bikeImageView, bikeNoTextView, driveDistanceTextView, binding_includeBottomCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
