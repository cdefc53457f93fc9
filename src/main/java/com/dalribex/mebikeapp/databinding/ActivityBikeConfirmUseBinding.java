/*
 * Turns one inflated screen layout into a holder of seventeen typed child views, so an activity
 * can reach its buttons, map view, coupon card, top bar and price labels without looking them up
 * again. Both inflate methods build the view tree from R.layout.activity_bike_confirm_use and pass
 * its root to bind. bind finds every required child by id and throws at the first one absent. The
 * fields never change after construction, and the root must be a LinearLayout for the final cast
 * to pass.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.widget.CardCouponRecommendView;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * holder refers to a view found under the given root.
 */
public final class ActivityBikeConfirmUseBinding implements ViewBinding {
  /**
   * The same root handed to bind, whose descendants fill the public fields; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnStopBikePoint;

  @NonNull
  public final CardCouponRecommendView cardCouponRecommendView;

  @NonNull
  public final TextView clBikeStartPrice;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBicyclePicture;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivWechatPayScore;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final TextView tvBicyclePriceUnit;

  @NonNull
  public final TextView tvBikeIntroduce;

  @NonNull
  public final TextView tvBikeStartPriceIntroduce;

  @NonNull
  public final TextView tvPriceRuleBegin;

  @NonNull
  public final TextView tvStartPriceAmount;

  @NonNull
  public final TextView tvStartPriceUnit;

  private ActivityBikeConfirmUseBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull Button btnStopBikePoint, @NonNull CardCouponRecommendView cardCouponRecommendView, @NonNull TextView clBikeStartPrice, @NonNull ImageView ivBattery, @NonNull ImageView ivBicyclePicture, @NonNull ImageView ivNotice, @NonNull ImageView ivWechatPayScore, @NonNull TopBarLayout mTopBarLayout, @NonNull GDMapView mapView, @NonNull TextView tvBicyclePriceUnit, @NonNull TextView tvBikeIntroduce, @NonNull TextView tvBikeStartPriceIntroduce, @NonNull TextView tvPriceRuleBegin, @NonNull TextView tvStartPriceAmount, @NonNull TextView tvStartPriceUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnStopBikePoint = btnStopBikePoint;
    this.cardCouponRecommendView = cardCouponRecommendView;
    this.clBikeStartPrice = clBikeStartPrice;
    this.ivBattery = ivBattery;
    this.ivBicyclePicture = ivBicyclePicture;
    this.ivNotice = ivNotice;
    this.ivWechatPayScore = ivWechatPayScore;
    this.mTopBarLayout = mTopBarLayout;
    this.mapView = mapView;
    this.tvBicyclePriceUnit = tvBicyclePriceUnit;
    this.tvBikeIntroduce = tvBikeIntroduce;
    this.tvBikeStartPriceIntroduce = tvBikeStartPriceIntroduce;
    this.tvPriceRuleBegin = tvPriceRuleBegin;
    this.tvStartPriceAmount = tvStartPriceAmount;
    this.tvStartPriceUnit = tvStartPriceUnit;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must place it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityBikeConfirmUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeConfirmUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bike_confirm_use, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeConfirmUseBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A labeled block that serves as the single failure exit: every missing view breaks out of it,
    // and only a full success returns from inside it.
    missingId: {
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches rootView's children and their descendants, not
      // rootView itself, and returns null when nothing matches.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_stop_bike_point;
      Button btnStopBikePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnStopBikePoint == null) {
        // Lookups run in field order, so if both btn_stop_bike_point and a later view such as
        // iv_battery are missing, only btn_stop_bike_point is reported.
        break missingId;
      }

      id = R.id.card_coupon_recommend_view;
      CardCouponRecommendView cardCouponRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (cardCouponRecommendView == null) {
        break missingId;
      }

      id = R.id.cl_bike_start_price;
      TextView clBikeStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBikeStartPrice == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bicycle_picture;
      ImageView ivBicyclePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBicyclePicture == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_score;
      ImageView ivWechatPayScore = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPayScore == null) {
        break missingId;
      }

      id = R.id.m_top_bar_layout;
      TopBarLayout mTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_bicycle_price_unit;
      TextView tvBicyclePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBicyclePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_bike_introduce;
      TextView tvBikeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_bike_start_price_introduce;
      TextView tvBikeStartPriceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeStartPriceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_price_rule_begin;
      TextView tvPriceRuleBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRuleBegin == null) {
        break missingId;
      }

      id = R.id.tv_start_price_amount;
      TextView tvStartPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_start_price_unit;
      TextView tvStartPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ActivityBikeConfirmUseBinding((LinearLayout) rootView, btnConfirm, btnStopBikePoint, cardCouponRecommendView, clBikeStartPrice, ivBattery, ivBicyclePicture, ivNotice, ivWechatPayScore, mTopBarLayout, mapView, tvBicyclePriceUnit, tvBikeIntroduce, tvBikeStartPriceIntroduce, tvPriceRuleBegin, tvStartPriceAmount, tvStartPriceUnit);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // package:id/tv_start_price_unit when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException naming it, never in a null field, so a layout
    // that lacks an id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
