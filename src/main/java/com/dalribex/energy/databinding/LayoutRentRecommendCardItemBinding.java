/*
 * Binds the layout_rent_recommend_card_item layout, a LinearLayout with five TextViews, to typed
 * fields. inflate builds the tree and passes it to bind, which checks each child in a fixed order
 * and throws on the first one absent, so a returned instance has all five set.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutRentRecommendCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBattery;

  /**
   * Declared as TextView, so the view under tv_buy may be a TextView or any subclass of it; other
   * classes fail in bind with ClassCastException.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardIntroduce;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPrice;

  private LayoutRentRecommendCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBattery, @NonNull TextView tvBuy, @NonNull TextView tvCardIntroduce, @NonNull TextView tvCardName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvBattery = tvBattery;
    this.tvBuy = tvBuy;
    this.tvCardIntroduce = tvCardIntroduce;
    this.tvCardName = tvCardName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout parameters; the explicit addView below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rent_recommend_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentRecommendCardItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup; if tv_card_name and tv_price were both missing, the break
    // leaves id at tv_card_name and the error names it.
    int id;
    missingId: {
      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_card_introduce;
      TextView tvCardIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Cast runs after all five lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutRentRecommendCardItemBinding((LinearLayout) rootView, tvBattery, tvBuy, tvCardIntroduce, tvCardName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
