/*
 * Binds the row layout layout_rent_store_details_bike_list_item, a ConstraintLayout holding a bike
 * picture and four text views for name, endurance, rent price and rent type. inflate creates the
 * tree and hands it to bind; bind can also be called on a row that already exists. Lookups run in
 * field order, and the first one that fails stops bind with a NullPointerException naming that
 * resource, so a binding is never built with a null view. getRoot returns the same
 * ConstraintLayout that bind cast from its argument.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutRentStoreDetailsBikeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvRentPrice;

  @NonNull
  public final TextView tvRentType;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private LayoutRentStoreDetailsBikeListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBike, @NonNull TextView tvBikeName, @NonNull TextView tvEndurance, @NonNull TextView tvRentPrice, @NonNull TextView tvRentType) {
    this.rootView = rootView;
    this.ivBike = ivBike;
    this.tvBikeName = tvBikeName;
    this.tvEndurance = tvEndurance;
    this.tvRentPrice = tvRentPrice;
    this.tvRentType = tvRentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentStoreDetailsBikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentStoreDetailsBikeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.layout_rent_store_details_bike_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentStoreDetailsBikeListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // holding the ID that was being searched.
    missingId: {
      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView tvBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tv_endurance;
      TextView tvEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndurance == null) {
        break missingId;
      }

      id = R.id.tv_rent_price;
      TextView tvRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPrice == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView tvRentType = ViewBindings.findChildViewById(rootView, id);
      if (tvRentType == null) {
        break missingId;
      }

      return new LayoutRentStoreDetailsBikeListItemBinding((ConstraintLayout) rootView, ivBike, tvBikeName, tvEndurance, tvRentPrice, tvRentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text and the resource name, so a missing iv_bike is reported by
    // name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
