/*
 * Holds typed references to the two children of layout_bike_plate_no, a background view and the
 * plate number text view, under a LinearLayout root. inflate builds the tree from the resource and
 * delegates to bind. bind looks up bikePlateNoBg and then plate_no_text_view, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class LayoutBikePlateNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bikePlateNoBg;

  @NonNull
  public final TextView plateNoTextView;

  private LayoutBikePlateNoBinding(@NonNull LinearLayout rootView, @NonNull View bikePlateNoBg, @NonNull TextView plateNoTextView) {
    this.rootView = rootView;
    this.bikePlateNoBg = bikePlateNoBg;
    this.plateNoTextView = plateNoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikePlateNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikePlateNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here, and false keeps the returned view this layout's
    // root. The attach happens below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bike_plate_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikePlateNoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error after the block names the missing view; if
    // both are absent, only bikePlateNoBg is reported.
    missingId: {
      id = R.id.bikePlateNoBg;
      View bikePlateNoBg = ViewBindings.findChildViewById(rootView, id);
      if (bikePlateNoBg == null) {
        break missingId;
      }

      id = R.id.plate_no_text_view;
      TextView plateNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (plateNoTextView == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutBikePlateNoBinding((LinearLayout) rootView, bikePlateNoBg, plateNoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
