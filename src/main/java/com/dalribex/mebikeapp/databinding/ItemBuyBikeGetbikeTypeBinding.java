/*
 * Wraps the item_buy_bike_getbike_type tree in typed references to its root LinearLayout and three
 * required TextViews: getBikeTypeItemTitle, getBikeTypeItemDesc and getBikeTypeItemInputAddressTv.
 * inflate ends in bind, which finds every child by id and throws at the first one absent.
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

public final class ItemBuyBikeGetbikeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getBikeTypeItemDesc;

  @NonNull
  public final TextView getBikeTypeItemInputAddressTv;

  @NonNull
  public final TextView getBikeTypeItemTitle;

  private ItemBuyBikeGetbikeTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView getBikeTypeItemDesc, @NonNull TextView getBikeTypeItemInputAddressTv, @NonNull TextView getBikeTypeItemTitle) {
    this.rootView = rootView;
    this.getBikeTypeItemDesc = getBikeTypeItemDesc;
    this.getBikeTypeItemInputAddressTv = getBikeTypeItemInputAddressTv;
    this.getBikeTypeItemTitle = getBikeTypeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyBikeGetbikeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyBikeGetbikeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forcing attach false and calling addView by hand keeps the inflated root as bind's argument;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_buy_bike_getbike_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyBikeGetbikeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is desc, address, title; the first null breaks out with id naming that child,
    // so if only getBikeTypeItemTitle is missing, the two earlier finds are discarded and the
    // message names getBikeTypeItemTitle.
    missingId: {
      id = R.id.getBikeTypeItemDesc;
      TextView getBikeTypeItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (getBikeTypeItemDesc == null) {
        break missingId;
      }

      id = R.id.getBikeTypeItemInputAddressTv;
      TextView getBikeTypeItemInputAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (getBikeTypeItemInputAddressTv == null) {
        break missingId;
      }

      id = R.id.getBikeTypeItemTitle;
      TextView getBikeTypeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (getBikeTypeItemTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemBuyBikeGetbikeTypeBinding((LinearLayout) rootView, getBikeTypeItemDesc, getBikeTypeItemInputAddressTv, getBikeTypeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
