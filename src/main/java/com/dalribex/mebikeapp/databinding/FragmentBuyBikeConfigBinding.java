/*
 * View binding for the bike-purchase configuration fragment layout. It holds a price RecyclerView,
 * a layout for the purchase plan, a next-step text and a total-price text under a LinearLayout
 * root, and exposes that root a second time as parentView. inflate reads the layout unattached,
 * attaches it only when asked, and always calls bind. bind resolves each id in order and throws
 * NullPointerException naming the first missing view.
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

public final class FragmentBuyBikeConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bikePriceRecyclerView;

  @NonNull
  public final LinearLayout buyBikePlantLinearLayout;

  @NonNull
  public final TextView nextStepTv;

  /**
   * parentView refers to the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView totalPriceTv;

  private FragmentBuyBikeConfigBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bikePriceRecyclerView, @NonNull LinearLayout buyBikePlantLinearLayout, @NonNull TextView nextStepTv, @NonNull LinearLayout parentView, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.bikePriceRecyclerView = bikePriceRecyclerView;
    this.buyBikePlantLinearLayout = buyBikePlantLinearLayout;
    this.nextStepTv = nextStepTv;
    this.parentView = parentView;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBikeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBikeConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The addView call below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buy_bike_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBikeConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it identifies exactly which view was not
    // found.
    missingId: {
      id = R.id.bike_price_recycler_view;
      RecyclerView bikePriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bikePriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.buy_bike_plant_linear_layout;
      LinearLayout buyBikePlantLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyBikePlantLinearLayout == null) {
        break missingId;
      }

      id = R.id.nextStepTv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so parentView can never be missing. A root that is
      // not a LinearLayout throws ClassCastException here, before total_price_tv is checked.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // The same root instance is passed as both rootView and parentView.
      return new FragmentBuyBikeConfigBinding((LinearLayout) rootView, bikePriceRecyclerView, buyBikePlantLinearLayout, nextStepTv, parentView, totalPriceTv);
    }
    // The first failing lookup in the order price list, plan layout, next step, total price is the
    // only one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
