/*
 * Binds the include_order_confirm_bike_info_layout layout: a LinearLayout root, a nested
 * LinearLayout, an ImageView and two TextViews, all required. Both inflate overloads inflate the
 * layout and funnel into bind, which looks up each child by id in order. It builds the binding
 * only when all four are found and otherwise throws, naming the first id that is missing.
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

public final class IncludeOrderConfirmBikeInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout buyBikeInfoParent;

  @NonNull
  public final ImageView goodsImageIv;

  @NonNull
  public final TextView goodsMoney;

  @NonNull
  public final TextView goodsTitleTv;

  private IncludeOrderConfirmBikeInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyBikeInfoParent, @NonNull ImageView goodsImageIv, @NonNull TextView goodsMoney, @NonNull TextView goodsTitleTv) {
    this.rootView = rootView;
    this.buyBikeInfoParent = buyBikeInfoParent;
    this.goodsImageIv = goodsImageIv;
    this.goodsMoney = goodsMoney;
    this.goodsTitleTv = goodsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderConfirmBikeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderConfirmBikeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_order_confirm_bike_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderConfirmBikeInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null exits this block with id holding the id that failed.
    missingId: {
      id = R.id.buy_bike_info_parent;
      LinearLayout buyBikeInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeInfoParent == null) {
        break missingId;
      }

      id = R.id.goodsImageIv;
      ImageView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsMoney;
      TextView goodsMoney = ViewBindings.findChildViewById(rootView, id);
      if (goodsMoney == null) {
        break missingId;
      }

      id = R.id.goodsTitleTv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      // Only reached when all four children exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new IncludeOrderConfirmBikeInfoLayoutBinding((LinearLayout) rootView, buyBikeInfoParent, goodsImageIv, goodsMoney, goodsTitleTv);
    }
    // For example, if goodsMoney is missing, buy_bike_info_parent and goodsImageIv are found first
    // and the message names package:id/goodsMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
