/*
 * Binds the activity_coupon_detail layout: an included coupons layout, a RecyclerView, a
 * TopBarLayout and a city TextView under a LinearLayout root. The inflate overloads inflate the
 * layout and hand it to bind. bind finds each child in order, wraps the include in its own
 * LayoutCouponsBinding, and either returns a fully populated binding or throws for the first
 * missing ID.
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
import com.velnono.base.widget.TopBarLayout;

public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included coupons layout, giving access to that include's own children.
   */
  @NonNull
  public final LayoutCouponsBinding layoutCoupons;

  @NonNull
  public final RecyclerView rvCouponIntroduce;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvUseCity;

  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutCouponsBinding layoutCoupons, @NonNull RecyclerView rvCouponIntroduce, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvUseCity) {
    this.rootView = rootView;
    this.layoutCoupons = layoutCoupons;
    this.rvCouponIntroduce = rvCouponIntroduce;
    this.topBarLayout = topBarLayout;
    this.tvUseCity = tvUseCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id at the ID that could not be found.
    missingId: {
      id = R.id.layout_coupons;
      View layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; its children are reached through this
      // nested binding rather than through fields of this class.
      LayoutCouponsBinding binding_layoutCoupons = LayoutCouponsBinding.bind(layoutCoupons);

      id = R.id.rv_coupon_introduce;
      RecyclerView rvCouponIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponIntroduce == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_use_city;
      TextView tvUseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCity == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, and it needs a LinearLayout root for the cast.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, binding_layoutCoupons, rvCouponIntroduce, topBarLayout, tvUseCity);
    }
    // Example: with tv_use_city absent, the first three lookups pass, and the exception names
    // tv_use_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
