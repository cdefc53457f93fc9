/*
 * Ties the activity_about_bike_config layout to typed fields. inflate loads the layout and hands
 * its root to bind, which looks up each required child by id and builds the binding; getRoot
 * returns that root. Two children are included layouts, so bind wraps them in their own binding
 * classes instead of storing the raw views. The first missing id stops the search, and bind then
 * throws a NullPointerException naming that id's resource.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityAboutBikeConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bikeConfigLayout;

  @NonNull
  public final TextView bikeTitleName;

  /**
   * A nested binding for the included layout, so that layout's children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutBuyBikeInfo2Binding layoutBuyBikeInfo2;

  @NonNull
  public final LayoutListNodataBinding layoutListNodata;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAboutBikeConfigBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bikeConfigLayout, @NonNull TextView bikeTitleName, @NonNull LayoutBuyBikeInfo2Binding layoutBuyBikeInfo2, @NonNull LayoutListNodataBinding layoutListNodata, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bikeConfigLayout = bikeConfigLayout;
    this.bikeTitleName = bikeTitleName;
    this.layoutBuyBikeInfo2 = layoutBuyBikeInfo2;
    this.layoutListNodata = layoutListNodata;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBikeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBikeConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters, and
    // then adds the view itself. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_about_bike_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBikeConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup fails and breaks out of this
    // block, id still names the missing view for the error below.
    missingId: {
      id = R.id.bike_config_layout;
      LinearLayout bikeConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeConfigLayout == null) {
        break missingId;
      }

      id = R.id.bike_title_name;
      TextView bikeTitleName = ViewBindings.findChildViewById(rootView, id);
      if (bikeTitleName == null) {
        break missingId;
      }

      id = R.id.layout_buy_bike_info2;
      View layoutBuyBikeInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyBikeInfo2 == null) {
        break missingId;
      }
      // Binds the included layout from the found view. This runs before the remaining lookups, so
      // it happens even if a later id turns out to be missing.
      LayoutBuyBikeInfo2Binding binding_layoutBuyBikeInfo2 = LayoutBuyBikeInfo2Binding.bind(layoutBuyBikeInfo2);

      id = R.id.layout_list_nodata;
      View layoutListNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutListNodata == null) {
        break missingId;
      }
      LayoutListNodataBinding binding_layoutListNodata = LayoutListNodataBinding.bind(layoutListNodata);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityAboutBikeConfigBinding((LinearLayout) rootView, bikeConfigLayout, bikeTitleName, binding_layoutBuyBikeInfo2, binding_layoutListNodata, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
