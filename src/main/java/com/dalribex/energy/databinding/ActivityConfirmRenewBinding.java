/*
 * Holds typed references to the sixteen views of the renewal confirmation screen: the duration
 * plus and minus buttons with their duration texts, the amount, price and start time texts, the
 * auto-renew checkbox, the agreement row and the pay button. inflate builds the layout and hands
 * its root to bind. bind looks up each view once, in a fixed order, and either returns a binding
 * whose every field is non-null or throws naming the first missing id. All fields are final, so a
 * binding always points at the views of the one root it was built from.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityConfirmRenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoRenew;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRentDurationAdd;

  @NonNull
  public final ImageView ivRentDurationMinus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRentAgree;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRenewPrice;

  @NonNull
  public final TextView tvRenewStartTime;

  @NonNull
  public final TextView tvRentAgree;

  @NonNull
  public final TextView tvRentAgreeRule;

  @NonNull
  public final TextView tvRentAllDuration;

  @NonNull
  public final TextView tvRentDuration;

  /**
   * Private so the only way to get a binding is through bind, which guarantees every argument was
   * found under rootView.
   */
  private ActivityConfirmRenewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoRenew, @NonNull ImageView ivBg, @NonNull ImageView ivRentDurationAdd, @NonNull ImageView ivRentDurationMinus, @NonNull LinearLayout llContent, @NonNull LinearLayout llRentAgree, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvAmount, @NonNull TextView tvIntroduce, @NonNull TextView tvPay, @NonNull TextView tvRenewPrice, @NonNull TextView tvRenewStartTime, @NonNull TextView tvRentAgree, @NonNull TextView tvRentAgreeRule, @NonNull TextView tvRentAllDuration, @NonNull TextView tvRentDuration) {
    this.rootView = rootView;
    this.cbAutoRenew = cbAutoRenew;
    this.ivBg = ivBg;
    this.ivRentDurationAdd = ivRentDurationAdd;
    this.ivRentDurationMinus = ivRentDurationMinus;
    this.llContent = llContent;
    this.llRentAgree = llRentAgree;
    this.topBarLayout = topBarLayout;
    this.tvAmount = tvAmount;
    this.tvIntroduce = tvIntroduce;
    this.tvPay = tvPay;
    this.tvRenewPrice = tvRenewPrice;
    this.tvRenewStartTime = tvRenewStartTime;
    this.tvRentAgree = tvRentAgree;
    this.tvRentAgreeRule = tvRentAgreeRule;
    this.tvRentAllDuration = tvRentAllDuration;
    this.tvRentDuration = tvRentDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new root only because attachToParent is passed as false; with true
    // it would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_confirm_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmRenewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single jump: a break skips the return and
    // lands on the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.cb_auto_renew;
      // The found view is cast to the declared type by assignment, so a view with id cb_auto_renew
      // that is not a CheckBox throws ClassCastException here.
      CheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRenew == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rent_duration_add;
      ImageView ivRentDurationAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRentDurationAdd == null) {
        break missingId;
      }

      id = R.id.iv_rent_duration_minus;
      ImageView ivRentDurationMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRentDurationMinus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_rent_agree;
      LinearLayout llRentAgree = ViewBindings.findChildViewById(rootView, id);
      if (llRentAgree == null) {
        break missingId;
      }

      // top_bar_layout and names such as iv_bg and tv_pay are app-wide ids also used by other
      // layouts; the lookups stay within this root, so they never pick up another screen's view.
      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_renew_price;
      TextView tvRenewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewPrice == null) {
        break missingId;
      }

      id = R.id.tv_renew_start_time;
      TextView tvRenewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewStartTime == null) {
        break missingId;
      }

      id = R.id.tv_rent_agree;
      TextView tvRentAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvRentAgree == null) {
        break missingId;
      }

      id = R.id.tv_rent_agree_rule;
      TextView tvRentAgreeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRentAgreeRule == null) {
        break missingId;
      }

      id = R.id.tv_rent_all_duration;
      TextView tvRentAllDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRentAllDuration == null) {
        break missingId;
      }

      id = R.id.tv_rent_duration;
      TextView tvRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDuration == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type, so
      // a swap would still compile and wire the wrong view to a field.
      return new ActivityConfirmRenewBinding((LinearLayout) rootView, cbAutoRenew, ivBg, ivRentDurationAdd, ivRentDurationMinus, llContent, llRentAgree, topBarLayout, tvAmount, tvIntroduce, tvPay, tvRenewPrice, tvRenewStartTime, tvRentAgree, tvRentAgreeRule, tvRentAllDuration, tvRentDuration);
    }
    // Example: if only iv_rent_duration_minus is absent, the first three lookups succeed, id keeps
    // that view's value, and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
