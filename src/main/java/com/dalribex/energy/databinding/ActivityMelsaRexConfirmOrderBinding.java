/*
 * Holds typed references to the thirty-three views of the rental order confirmation screen: the
 * bike's picture and name, the store address and navigation icon, the rent-scheme list, the
 * duration stepper, the deposit, delivery, discount and amount texts, the return-store row, the
 * agreement texts and the pay button. Either inflate overload builds the layout and passes its
 * root to bind, which looks the views up one by one in the alphabetical order of their id names.
 * bind returns a binding only when all thirty-three are found and otherwise throws on the first
 * missing one, so no field of a returned binding is ever null. The binding keeps no other state
 * and never changes its fields after construction.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityMelsaRexConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRentScheme;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBikeImg;

  @NonNull
  public final ImageView ivNavigator;

  @NonNull
  public final ImageView ivRentDurationAdd;

  @NonNull
  public final ImageView ivRentDurationMinus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llReturnBikeStore;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind, and only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View paddingStatusBar;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it; this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvRentScheme;

  /**
   * bind only checks that a TopBarLayout with this id exists under the root; it configures nothing
   * on it.
   */
  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvCheckBikeDetails;

  @NonNull
  public final TextView tvCreditIntroduce;

  @NonNull
  public final TextView tvCreditReturn;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryMoneyTitle;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtensionMileage;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRentAgree;

  @NonNull
  public final TextView tvRentAgreeRule;

  @NonNull
  public final TextView tvRentAllDuration;

  @NonNull
  public final TextView tvRentDuration;

  @NonNull
  public final TextView tvRentDurationTitle;

  @NonNull
  public final TextView tvReturnBikeStore;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopRentIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which passes each found view in the same order as
   * these parameters.
   */
  private ActivityMelsaRexConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRentScheme, @NonNull ImageView ivBg, @NonNull ImageView ivBikeImg, @NonNull ImageView ivNavigator, @NonNull ImageView ivRentDurationAdd, @NonNull ImageView ivRentDurationMinus, @NonNull LinearLayout llContent, @NonNull LinearLayout llRecommend, @NonNull LinearLayout llReturnBikeStore, @NonNull View paddingStatusBar, @NonNull RecyclerView rvRentScheme, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvAmount, @NonNull TextView tvBikeName, @NonNull TextView tvCheckBikeDetails, @NonNull TextView tvCreditIntroduce, @NonNull TextView tvCreditReturn, @NonNull TextView tvDeliveryMoney, @NonNull TextView tvDeliveryMoneyTitle, @NonNull TextView tvDepositAmount, @NonNull TextView tvDiscount, @NonNull TextView tvExtensionMileage, @NonNull TextView tvPay, @NonNull TextView tvRecommend, @NonNull TextView tvRentAgree, @NonNull TextView tvRentAgreeRule, @NonNull TextView tvRentAllDuration, @NonNull TextView tvRentDuration, @NonNull TextView tvRentDurationTitle, @NonNull TextView tvReturnBikeStore, @NonNull TextView tvShopAddress, @NonNull TextView tvShopRentIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRentScheme = clRentScheme;
    this.ivBg = ivBg;
    this.ivBikeImg = ivBikeImg;
    this.ivNavigator = ivNavigator;
    this.ivRentDurationAdd = ivRentDurationAdd;
    this.ivRentDurationMinus = ivRentDurationMinus;
    this.llContent = llContent;
    this.llRecommend = llRecommend;
    this.llReturnBikeStore = llReturnBikeStore;
    this.paddingStatusBar = paddingStatusBar;
    this.rvRentScheme = rvRentScheme;
    this.topBarLayout = topBarLayout;
    this.tvAmount = tvAmount;
    this.tvBikeName = tvBikeName;
    this.tvCheckBikeDetails = tvCheckBikeDetails;
    this.tvCreditIntroduce = tvCreditIntroduce;
    this.tvCreditReturn = tvCreditReturn;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryMoneyTitle = tvDeliveryMoneyTitle;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDiscount = tvDiscount;
    this.tvExtensionMileage = tvExtensionMileage;
    this.tvPay = tvPay;
    this.tvRecommend = tvRecommend;
    this.tvRentAgree = tvRentAgree;
    this.tvRentAgreeRule = tvRentAgreeRule;
    this.tvRentAllDuration = tvRentAllDuration;
    this.tvRentDuration = tvRentDuration;
    this.tvRentDurationTitle = tvRentDurationTitle;
    this.tvReturnBikeStore = tvReturnBikeStore;
    this.tvShopAddress = tvShopAddress;
    this.tvShopRentIntroduce = tvShopRentIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as the concrete LinearLayout that bind cast it to, the view that stands for
    // the whole screen.
    return rootView;
  }

  @NonNull
  public static ActivityMelsaRexConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMelsaRexConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed to the inflater as false so that it returns the new root;
    // the separate addView does the attaching, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_melsa_rex_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMelsaRexConfirmOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, then searches; a null result breaks out of this block to the
    // throw below, with id naming the view that was not found. Finding all thirty-three views is
    // the only way to reach the return.
    missingId: {
      // ViewBindings.findChildViewById walks the root's direct children and searches each subtree,
      // returning the first match, so the root itself is never matched and a root that is not a
      // ViewGroup finds nothing.
      id = R.id.cl_rent_scheme;
      // The result is cast by assignment, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout clRentScheme = ViewBindings.findChildViewById(rootView, id);
      if (clRentScheme == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bike_img;
      ImageView ivBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBikeImg == null) {
        break missingId;
      }

      id = R.id.iv_navigator;
      ImageView ivNavigator = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigator == null) {
        break missingId;
      }

      // The add and minus buttons are separate required views; both must exist under the root even
      // when a screen state hides one of them.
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

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_return_bike_store;
      LinearLayout llReturnBikeStore = ViewBindings.findChildViewById(rootView, id);
      if (llReturnBikeStore == null) {
        break missingId;
      }

      id = R.id.padding_status_bar;
      // Any View passes this check, since the field's declared type is View.
      View paddingStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (paddingStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_rent_scheme;
      RecyclerView rvRentScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvRentScheme == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // tv_amount, tv_pay, iv_bg, ll_content, the tv_rent_ texts and the duration buttons reuse
      // the id names of the renewal screen; R.id values are app-wide, but each bind searches only
      // its own root, so the same name resolves to a different view in each binding.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView tvBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tv_check_bike_details;
      TextView tvCheckBikeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBikeDetails == null) {
        break missingId;
      }

      id = R.id.tv_credit_introduce;
      TextView tvCreditIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_credit_return;
      TextView tvCreditReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditReturn == null) {
        break missingId;
      }

      id = R.id.tv_delivery_money;
      TextView tvDeliveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoney == null) {
        break missingId;
      }

      // tv_delivery_money and tv_delivery_money_title are separate ids and both required: a hidden
      // view still exists and is found, but removing either from the layout makes bind throw.
      id = R.id.tv_delivery_money_title;
      TextView tvDeliveryMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_extension_mileage;
      TextView tvExtensionMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionMileage == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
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

      id = R.id.tv_rent_duration_title;
      TextView tvRentDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_bike_store;
      TextView tvReturnBikeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBikeStore == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_rent_introduce;
      TextView tvShopRentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvShopRentIntroduce == null) {
        break missingId;
      }

      // tv_title is looked up last because the lookups follow the alphabetical order of the id
      // names, not their order in the layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; most are TextViews, so swapping two
      // would compile and wire the wrong text to a field. The cast needs the layout's top view to
      // be a LinearLayout.
      return new ActivityMelsaRexConfirmOrderBinding((LinearLayout) rootView, clRentScheme, ivBg, ivBikeImg, ivNavigator, ivRentDurationAdd, ivRentDurationMinus, llContent, llRecommend, llReturnBikeStore, paddingStatusBar, rvRentScheme, topBarLayout, tvAmount, tvBikeName, tvCheckBikeDetails, tvCreditIntroduce, tvCreditReturn, tvDeliveryMoney, tvDeliveryMoneyTitle, tvDepositAmount, tvDiscount, tvExtensionMileage, tvPay, tvRecommend, tvRentAgree, tvRentAgreeRule, tvRentAllDuration, tvRentDuration, tvRentDurationTitle, tvReturnBikeStore, tvShopAddress, tvShopRentIntroduce, tvTitle);
    }
    // Reached only after a break: getResourceName turns the saved id into package:id/name text.
    // For example, if only tv_title is missing, all thirty-two earlier lookups succeed and the
    // message ends with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
