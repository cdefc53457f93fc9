/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child fields and
 * getRoot returns that TextView. bind only checks for null and casts.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.energy.R;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class ItemBikeMallOrderDetailsSelectedSpecBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBikeMallOrderDetailsSelectedSpecBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeMallOrderDetailsSelectedSpecBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeMallOrderDetailsSelectedSpecBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bike_mall_order_details_selected_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeMallOrderDetailsSelectedSpecBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself. A null root throws a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new ItemBikeMallOrderDetailsSelectedSpecBinding((TextView) rootView);
  }
}
