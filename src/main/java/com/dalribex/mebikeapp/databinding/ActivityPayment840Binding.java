/*
 * Holds typed references to twenty-four children of the payment layout, plus its ConstraintLayout
 * root. Creation always runs through bind: the inflate overloads build the tree and pass its root
 * in. bind resolves each child by id in the fixed order of its lookups and casts it to the field's
 * type. If every lookup succeeds, it passes all of them to the private constructor. The first
 * child that cannot be found ends the process with a NullPointerException carrying that id's
 * resource name, so callers never see a binding with a null field.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalribex.mebikeapp.widget.CardCouponRecommendSelectView;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayment840Binding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same view object bind received, cast to ConstraintLayout, so
   * getRoot hands back exactly what was inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckDetail;

  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final TextView btnPriceRule;

  @NonNull
  public final CardCouponRecommendSelectView cardCouponView;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivDottedLine;

  @NonNull
  public final ImageView ivOrderDetailBg;

  @NonNull
  public final FrameLayout llOrderAmount;

  @NonNull
  public final FrameLayout llOrderDiscounts;

  @NonNull
  public final LinearLayout mibiLayout;

  @NonNull
  public final ImageView payMethodLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvDiscountsAmount;

  @NonNull
  public final TextView tvMibiAmount;

  @NonNull
  public final TextView tvMoneyAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvQuestionOrder;

  @NonNull
  public final TextView tvSelectPayment;

  @NonNull
  public final CarouselViewPager vpNotice;

  @NonNull
  public final ViewPager2 vpPayment;

  @NonNull
  public final ImageView wechatPayImageView;

  /**
   * Only bind calls this. With twenty-four view arguments, many of them TextView or ImageView, a
   * reordering here or at the call site compiles but wires fields to the wrong views.
   */
  private ActivityPayment840Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckDetail, @NonNull TextView btnConfirmPay,
      @NonNull TextView btnPriceRule, @NonNull CardCouponRecommendSelectView cardCouponView,
      @NonNull ImageView ivBottomShadow, @NonNull ImageView ivDottedLine,
      @NonNull ImageView ivOrderDetailBg, @NonNull FrameLayout llOrderAmount,
      @NonNull FrameLayout llOrderDiscounts, @NonNull LinearLayout mibiLayout,
      @NonNull ImageView payMethodLine, @NonNull TabLayout tabLayout, @NonNull TopBarLayout topBar,
      @NonNull TextView tvDiscountsAmount, @NonNull TextView tvMibiAmount,
      @NonNull TextView tvMoneyAmount, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount,
      @NonNull TextView tvQuestionOrder, @NonNull TextView tvSelectPayment,
      @NonNull CarouselViewPager vpNotice, @NonNull ViewPager2 vpPayment,
      @NonNull ImageView wechatPayImageView) {
    this.rootView = rootView;
    this.btnCheckDetail = btnCheckDetail;
    this.btnConfirmPay = btnConfirmPay;
    this.btnPriceRule = btnPriceRule;
    this.cardCouponView = cardCouponView;
    this.ivBottomShadow = ivBottomShadow;
    this.ivDottedLine = ivDottedLine;
    this.ivOrderDetailBg = ivOrderDetailBg;
    this.llOrderAmount = llOrderAmount;
    this.llOrderDiscounts = llOrderDiscounts;
    this.mibiLayout = mibiLayout;
    this.payMethodLine = payMethodLine;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvDiscountsAmount = tvDiscountsAmount;
    this.tvMibiAmount = tvMibiAmount;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvQuestionOrder = tvQuestionOrder;
    this.tvSelectPayment = tvSelectPayment;
    this.vpNotice = vpNotice;
    this.vpPayment = vpPayment;
    this.wechatPayImageView = wechatPayImageView;
  }

  /**
   * Returns ConstraintLayout rather than the plain View the ViewBinding contract asks for, so
   * callers can use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayment840Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-generated layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayment840Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when present, only supplies layout params
    // for the root at this point.
    View root = inflater.inflate(R.layout.activity_payment_840, parent, false);
    // Attaching is done by hand, after inflation and before bind; parent must be non-null when
    // attachToParent is true, or addView has nothing to call on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayment840Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order. The first one to come back null decides which id the exception
      // reports, even if later ones are missing too. Example: if btn_check_detail and
      // tv_order_time are both absent, only btn_check_detail is named.
      id = R.id.btn_check_detail;
      TextView btnCheckDetail = (TextView) AppUtils.findChildViewById(R.id.btn_check_detail, rootView);
      if (btnCheckDetail == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pay;
      TextView btnConfirmPay = (TextView) AppUtils.findChildViewById(R.id.btn_confirm_pay, rootView);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.btn_price_rule;
      TextView btnPriceRule = (TextView) AppUtils.findChildViewById(R.id.btn_price_rule, rootView);
      if (btnPriceRule == null) {
        break missingId;
      }

      // A view of another type under this id makes the cast throw ClassCastException instead of
      // the NullPointerException below, because the cast happens before the null check.
      id = R.id.card_coupon_view;
      CardCouponRecommendSelectView cardCouponView = (CardCouponRecommendSelectView) AppUtils.findChildViewById(R.id.card_coupon_view, rootView);
      if (cardCouponView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shadow;
      ImageView ivBottomShadow = (ImageView) AppUtils.findChildViewById(R.id.iv_bottom_shadow, rootView);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_dotted_line;
      ImageView ivDottedLine = (ImageView) AppUtils.findChildViewById(R.id.iv_dotted_line, rootView);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_bg;
      ImageView ivOrderDetailBg = (ImageView) AppUtils.findChildViewById(R.id.iv_order_detail_bg, rootView);
      if (ivOrderDetailBg == null) {
        break missingId;
      }

      id = R.id.ll_order_amount;
      FrameLayout llOrderAmount = (FrameLayout) AppUtils.findChildViewById(R.id.ll_order_amount, rootView);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.ll_order_discounts;
      FrameLayout llOrderDiscounts = (FrameLayout) AppUtils.findChildViewById(R.id.ll_order_discounts, rootView);
      if (llOrderDiscounts == null) {
        break missingId;
      }

      id = R.id.mibiLayout;
      LinearLayout mibiLayout = (LinearLayout) AppUtils.findChildViewById(R.id.mibiLayout, rootView);
      if (mibiLayout == null) {
        break missingId;
      }

      id = R.id.payMethodLine;
      ImageView payMethodLine = (ImageView) AppUtils.findChildViewById(R.id.payMethodLine, rootView);
      if (payMethodLine == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library and ViewPager2 from AndroidX; here
      // both are looked up like any other child, and no link is set up between them.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) AppUtils.findChildViewById(R.id.tabLayout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLayout topBar = (TopBarLayout) AppUtils.findChildViewById(R.id.top_bar, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_discounts_amount;
      TextView tvDiscountsAmount = (TextView) AppUtils.findChildViewById(R.id.tv_discounts_amount, rootView);
      if (tvDiscountsAmount == null) {
        break missingId;
      }

      id = R.id.tvMibiAmount;
      TextView tvMibiAmount = (TextView) AppUtils.findChildViewById(R.id.tvMibiAmount, rootView);
      if (tvMibiAmount == null) {
        break missingId;
      }

      id = R.id.tvMoneyAmount;
      TextView tvMoneyAmount = (TextView) AppUtils.findChildViewById(R.id.tvMoneyAmount, rootView);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = (TextView) AppUtils.findChildViewById(R.id.tv_order_amount, rootView);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) AppUtils.findChildViewById(R.id.tv_order_time, rootView);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) AppUtils.findChildViewById(R.id.tv_pay_amount, rootView);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_question_order;
      TextView tvQuestionOrder = (TextView) AppUtils.findChildViewById(R.id.tv_question_order, rootView);
      if (tvQuestionOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_payment;
      TextView tvSelectPayment = (TextView) AppUtils.findChildViewById(R.id.tv_select_payment, rootView);
      if (tvSelectPayment == null) {
        break missingId;
      }

      // Cast to CarouselViewPager, while vp_payment below is cast to ViewPager2, so the two pagers
      // in this layout must be declared with those exact view types.
      id = R.id.vp_notice;
      CarouselViewPager vpNotice = (CarouselViewPager) AppUtils.findChildViewById(R.id.vp_notice, rootView);
      if (vpNotice == null) {
        break missingId;
      }

      id = R.id.vp_payment;
      ViewPager2 vpPayment = (ViewPager2) AppUtils.findChildViewById(R.id.vp_payment, rootView);
      if (vpPayment == null) {
        break missingId;
      }

      id = R.id.wechatPayImageView;
      ImageView wechatPayImageView = (ImageView) AppUtils.findChildViewById(R.id.wechatPayImageView, rootView);
      if (wechatPayImageView == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups pass their null checks; every local here is
      // non-null, and the root cast is the last check that can still fail.
      return new ActivityPayment840Binding((ConstraintLayout) rootView, btnCheckDetail,
          btnConfirmPay, btnPriceRule, cardCouponView, ivBottomShadow, ivDottedLine, ivOrderDetailBg,
          llOrderAmount, llOrderDiscounts, mibiLayout, payMethodLine, tabLayout, topBar,
          tvDiscountsAmount, tvMibiAmount, tvMoneyAmount, tvOrderAmount, tvOrderTime, tvPayAmount,
          tvQuestionOrder, tvSelectPayment, vpNotice, vpPayment, wechatPayImageView);
    }
    // getResourceName gives the full name of the id left by the failed lookup, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
