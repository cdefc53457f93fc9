/*
 * Holds typed references to the root LinearLayout and the three child views of the
 * layout_people_go_home_discount_buy_card layout. Both inflate overloads create the view tree and
 * hand its root to bind. bind looks up each child by id and builds the binding only when all three
 * are found; otherwise it throws, naming the first id it could not find.
 */
package com.velnono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnono.common.R;

public final class LayoutPeopleGoHomeDiscountBuyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMoreDiscount;

  @NonNull
  public final LinearLayout layoutCardCoupon;

  @NonNull
  public final TextView tvCardOutDate;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the final fields
   * are therefore never null.
   */
  private LayoutPeopleGoHomeDiscountBuyCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMoreDiscount, @NonNull LinearLayout layoutCardCoupon, @NonNull TextView tvCardOutDate) {
    this.rootView = rootView;
    this.btnMoreDiscount = btnMoreDiscount;
    this.layoutCardCoupon = layoutCardCoupon;
    this.tvCardOutDate = tvCardOutDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleGoHomeDiscountBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleGoHomeDiscountBuyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve against it, but nothing is attached
    // here. Attaching happens only below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_people_go_home_discount_buy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleGoHomeDiscountBuyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that was
    // missing. For example, if tv_card_out_date is absent, the message names tv_card_out_date.
    missingId: {
      id = R.id.btn_more_discount;
      TextView btnMoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDiscount == null) {
        break missingId;
      }

      id = R.id.layout_card_coupon;
      LinearLayout layoutCardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCoupon == null) {
        break missingId;
      }

      id = R.id.tv_card_out_date;
      TextView tvCardOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOutDate == null) {
        break missingId;
      }

      return new LayoutPeopleGoHomeDiscountBuyCardBinding((LinearLayout) rootView, btnMoreDiscount, layoutCardCoupon, tvCardOutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
