/*
 * Wraps the include_order_confirm_bottom_layout tree in typed references to its root LinearLayout
 * and three required children, one RiseNumberTextView and two TextViews. Both inflate overloads
 * end in bind, which finds each child by id once and throws at the first one absent, so a returned
 * binding never holds a null field.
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
import com.dalribex.mebikeapp.widget.RiseNumberTextView;
import com.mmuu.travel.client.R;

public final class IncludeOrderConfirmBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RiseNumberTextView buyBikeBottomViewMoneyChangeTv;

  @NonNull
  public final TextView buyBikeBottomViewMoneyTv;

  @NonNull
  public final TextView buyBikeBottomViewOkTv;

  private IncludeOrderConfirmBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RiseNumberTextView buyBikeBottomViewMoneyChangeTv, @NonNull TextView buyBikeBottomViewMoneyTv, @NonNull TextView buyBikeBottomViewOkTv) {
    this.rootView = rootView;
    this.buyBikeBottomViewMoneyChangeTv = buyBikeBottomViewMoneyChangeTv;
    this.buyBikeBottomViewMoneyTv = buyBikeBottomViewMoneyTv;
    this.buyBikeBottomViewOkTv = buyBikeBottomViewOkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderConfirmBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderConfirmBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the inflated
    // root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_order_confirm_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderConfirmBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first miss breaks out with id still naming that child, so the error below reports the
    // exact view; for example, if only buy_bike_bottom_view_ok_tv is absent, id holds that id when
    // the block exits.
    missingId: {
      id = R.id.buyBikeBottomViewMoneyChangeTv;
      RiseNumberTextView buyBikeBottomViewMoneyChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeBottomViewMoneyChangeTv == null) {
        break missingId;
      }

      id = R.id.buy_bike_bottom_view_money_tv;
      TextView buyBikeBottomViewMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeBottomViewMoneyTv == null) {
        break missingId;
      }

      id = R.id.buy_bike_bottom_view_ok_tv;
      TextView buyBikeBottomViewOkTv = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeBottomViewOkTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new IncludeOrderConfirmBottomLayoutBinding((LinearLayout) rootView, buyBikeBottomViewMoneyChangeTv, buyBikeBottomViewMoneyTv, buyBikeBottomViewOkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
