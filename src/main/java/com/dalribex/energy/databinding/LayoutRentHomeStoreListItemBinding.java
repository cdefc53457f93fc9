/*
 * Binds the layout_rent_home_store_list_item layout, a ConstraintLayout holding one ImageView and
 * eight TextViews, to typed fields. inflate creates the view tree and hands it to bind; bind can
 * also be called directly on a view inflated elsewhere. bind checks the nine children in a fixed
 * order and stops at the first absent one, so an instance exists only when all of them were found.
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

public final class LayoutRentHomeStoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBikeCount;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvRentPrice;

  @NonNull
  public final TextView tvRentType;

  @NonNull
  public final TextView tvStoreName;

  private LayoutRentHomeStoreListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBike, @NonNull TextView tvAddress, @NonNull TextView tvBikeCount, @NonNull TextView tvBikeName, @NonNull TextView tvDistance, @NonNull TextView tvEndurance, @NonNull TextView tvRentPrice, @NonNull TextView tvRentType, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivBike = ivBike;
    this.tvAddress = tvAddress;
    this.tvBikeCount = tvBikeCount;
    this.tvBikeName = tvBikeName;
    this.tvDistance = tvDistance;
    this.tvEndurance = tvEndurance;
    this.tvRentPrice = tvRentPrice;
    this.tvRentType = tvRentType;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentHomeStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHomeStoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching, when asked, is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rent_home_store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentHomeStoreListItemBinding bind(@NonNull View rootView) {
    // Lookups are scoped to rootView, so IDs such as iv_bike or tv_endurance that other layouts
    // also use do not clash.
    int id;
    missingId: {
      id = R.id.iv_bike;
      // findChildViewById is generic, so a view with this ID but of another class would fail with
      // ClassCastException at this assignment rather than reach the null check.
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bike_count;
      TextView tvBikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeCount == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView tvBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new LayoutRentHomeStoreListItemBinding((ConstraintLayout) rootView, ivBike, tvAddress, tvBikeCount, tvBikeName, tvDistance, tvEndurance, tvRentPrice, tvRentType, tvStoreName);
    }
    // Reached only through a break; id then holds the failing ID, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
