/*
 * Wraps the pay-finish layout so callers reach eleven typed child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every child in a fixed order, casts each one to its declared type and builds
 * the instance only when all of them are found. The first missing child stops the chain and raises
 * a NullPointerException naming that id, so a half-filled binding is never returned.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebikeapp.widget.CardCouponRecommendView;
import com.dalribex.mebikeapp.widget.OrderCostDetailsLayout;
import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayFinishBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final CardCouponRecommendView cardCouponRecommendView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNotice1;

  @NonNull
  public final ImageView ivNotice2;

  @NonNull
  public final OrderCostDetailsLayout orderCostDetailsLayout;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvQuestionOrder;

  @NonNull
  public final TextView tvStudyTips;

  /**
   * Private, so instances come only from bind; every argument has already passed a null check
   * there, which is what backs the NonNull marks on the public fields.
   */
  private ActivityPayFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFinish,
      @NonNull CardCouponRecommendView cardCouponRecommendView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNotice1, @NonNull ImageView ivNotice2,
      @NonNull OrderCostDetailsLayout orderCostDetailsLayout, @NonNull TopBarLayout topBarLayout,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPayMethod,
      @NonNull TextView tvQuestionOrder, @NonNull TextView tvStudyTips) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardCouponRecommendView = cardCouponRecommendView;
    this.ivArrow = ivArrow;
    this.ivNotice1 = ivNotice1;
    this.ivNotice2 = ivNotice2;
    this.orderCostDetailsLayout = orderCostDetailsLayout;
    this.topBarLayout = topBarLayout;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayMethod = tvPayMethod;
    this.tvQuestionOrder = tvQuestionOrder;
    this.tvStudyTips = tvStudyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-generated layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the step below does the attaching, so here
    // parent only supplies layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFinishBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Example: if btn_finish is found but card_coupon_recommend_view is not, the break leaves id
    // at R.id.card_coupon_recommend_view and the remaining nine lookups never run, so only the
    // first gap is reported.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = (TextView) AppUtils.findChildViewById(R.id.btn_finish, rootView);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.card_coupon_recommend_view;
      CardCouponRecommendView cardCouponRecommendView = (CardCouponRecommendView) AppUtils.findChildViewById(R.id.card_coupon_recommend_view, rootView);
      if (cardCouponRecommendView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) AppUtils.findChildViewById(R.id.iv_arrow, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_1;
      ImageView ivNotice1 = (ImageView) AppUtils.findChildViewById(R.id.iv_notice_1, rootView);
      if (ivNotice1 == null) {
        break missingId;
      }

      id = R.id.iv_notice_2;
      ImageView ivNotice2 = (ImageView) AppUtils.findChildViewById(R.id.iv_notice_2, rootView);
      if (ivNotice2 == null) {
        break missingId;
      }

      id = R.id.order_cost_details_layout;
      OrderCostDetailsLayout orderCostDetailsLayout = (OrderCostDetailsLayout) AppUtils.findChildViewById(R.id.order_cost_details_layout, rootView);
      if (orderCostDetailsLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = (TopBarLayout) AppUtils.findChildViewById(R.id.top_bar_layout, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = (TextView) AppUtils.findChildViewById(R.id.tv_order_amount, rootView);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = (TextView) AppUtils.findChildViewById(R.id.tv_pay_method, rootView);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_question_order;
      TextView tvQuestionOrder = (TextView) AppUtils.findChildViewById(R.id.tv_question_order, rootView);
      if (tvQuestionOrder == null) {
        break missingId;
      }

      id = R.id.tv_study_tips;
      TextView tvStudyTips = (TextView) AppUtils.findChildViewById(R.id.tv_study_tips, rootView);
      if (tvStudyTips == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the argument order must match the
      // constructor's, since several arguments share a type and a swap would still compile.
      return new ActivityPayFinishBinding((ConstraintLayout) rootView, btnFinish,
          cardCouponRecommendView, ivArrow, ivNotice1, ivNotice2, orderCostDetailsLayout,
          topBarLayout, tvOrderAmount, tvPayMethod, tvQuestionOrder, tvStudyTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
