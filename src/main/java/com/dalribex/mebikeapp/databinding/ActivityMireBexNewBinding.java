/*
 * Holds typed references to the child views of the layout inflated from
 * R.layout.activity_use_bike_new, so screen code can reach them without repeated lookups. An
 * instance comes from inflate, which inflates the layout and may attach it to a parent, or from
 * bind on an already inflated root. Both paths end in bind, which finds each child through
 * AppUtils.findChildViewById before calling the private constructor. If any one child is absent,
 * the whole binding fails with a NullPointerException naming that ID, so every field of a returned
 * binding is non-null. The root must be a ConstraintLayout, because bind casts it to one.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.widget.CardCouponRecommendView;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * An immutable holder. All 36 view fields are public and final and are set once in the private
 * constructor, and ViewBinding exposes the root through getRoot.
 */
public final class ActivityMireBexNewBinding implements ViewBinding {
  public final ConstraintLayout bottomSheet;

  public final View bottomSheetBg;

  public final View bottomView;

  public final FrameLayout btnBikeLock;

  public final TextView btnBikeLockSecond;

  public final LinearLayout btnCannotOpenCloseLock;

  public final ImageView btnLocation;

  public final FrameLayout btnOpenHelmetLock;

  public final TextView btnReturnBike;

  public final TextView btnReturnBikeSecond;

  public final CardCouponRecommendView cardCouponRecommendView;

  public final ConstraintLayout clButton;

  public final ConstraintLayout clTips;

  public final FrameLayout flTop;

  public final ImageView guideImageView;

  public final ConstraintLayout guideLayout;

  /**
   * A Guideline is found and cast like any other child, so the layout must declare it with this ID
   * or binding fails just as it would for a visible view.
   */
  public final Guideline guideLineVerticalCenter;

  public final ImageView ivNotice;

  public final LinearLayout llBikeInfo;

  public final LinearLayout llBreakdown;

  public final LinearLayout llMireBexAmount;

  public final LinearLayout llMireBexTime;

  /**
   * The binding only holds this custom map view. Nothing here forwards lifecycle calls to it, so
   * any such calls must come from the code that owns the binding.
   */
  public final GDMapView mapView;

  public final TextView nextButton;

  public final LinearLayout rechargeLayout;

  public final LinearLayout searchAreaLayout;

  public final TextView tvBattery;

  public final TextView tvBikeLockTitle;

  public final TextView tvLockBikeTips;

  public final TextView tvPlateNo;

  public final TextView tvShortPowerContent;

  public final TextView tvMireBexAmount;

  public final TextView tvMireBexAmountTitle;

  public final TextView tvMireBexTime;

  public final TextView tvMireBexTimeTitle;

  public final View viewStatus;

  /**
   * Kept private and exposed only through getRoot. It is the same view bind received, narrowed to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly: neighbouring parameters of the same type, such as the run of TextViews, would
   * compile if swapped but would wire the wrong views to the fields.
   */
  private ActivityMireBexNewBinding(ConstraintLayout rootView, ConstraintLayout bottomSheet,
      View bottomSheetBg, View bottomView, FrameLayout btnBikeLock, TextView btnBikeLockSecond,
      LinearLayout btnCannotOpenCloseLock, ImageView btnLocation, FrameLayout btnOpenHelmetLock,
      TextView btnReturnBike, TextView btnReturnBikeSecond,
      CardCouponRecommendView cardCouponRecommendView, ConstraintLayout clButton,
      ConstraintLayout clTips, FrameLayout flTop, ImageView guideImageView,
      ConstraintLayout guideLayout, Guideline guideLineVerticalCenter, ImageView ivNotice,
      LinearLayout llBikeInfo, LinearLayout llBreakdown, LinearLayout llMireBexAmount, LinearLayout llMireBexTime,
      GDMapView mapView, TextView nextButton, LinearLayout rechargeLayout,
      LinearLayout searchAreaLayout, TextView tvBattery, TextView tvBikeLockTitle,
      TextView tvLockBikeTips, TextView tvPlateNo, TextView tvShortPowerContent,
      TextView tvMireBexAmount, TextView tvMireBexAmountTitle, TextView tvMireBexTime,
      TextView tvMireBexTimeTitle, View viewStatus) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetBg = bottomSheetBg;
    this.bottomView = bottomView;
    this.btnBikeLock = btnBikeLock;
    this.btnBikeLockSecond = btnBikeLockSecond;
    this.btnCannotOpenCloseLock = btnCannotOpenCloseLock;
    this.btnLocation = btnLocation;
    this.btnOpenHelmetLock = btnOpenHelmetLock;
    this.btnReturnBike = btnReturnBike;
    this.btnReturnBikeSecond = btnReturnBikeSecond;
    this.cardCouponRecommendView = cardCouponRecommendView;
    this.clButton = clButton;
    this.clTips = clTips;
    this.flTop = flTop;
    this.guideImageView = guideImageView;
    this.guideLayout = guideLayout;
    this.guideLineVerticalCenter = guideLineVerticalCenter;
    this.ivNotice = ivNotice;
    this.llBikeInfo = llBikeInfo;
    this.llBreakdown = llBreakdown;
    this.llMireBexAmount = llMireBexAmount;
    this.llMireBexTime = llMireBexTime;
    this.mapView = mapView;
    this.nextButton = nextButton;
    this.rechargeLayout = rechargeLayout;
    this.searchAreaLayout = searchAreaLayout;
    this.tvBattery = tvBattery;
    this.tvBikeLockTitle = tvBikeLockTitle;
    this.tvLockBikeTips = tvLockBikeTips;
    this.tvPlateNo = tvPlateNo;
    this.tvShortPowerContent = tvShortPowerContent;
    this.tvMireBexAmount = tvMireBexAmount;
    this.tvMireBexAmountTitle = tvMireBexAmountTitle;
    this.tvMireBexTime = tvMireBexTime;
    this.tvMireBexTimeTitle = tvMireBexTimeTitle;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the view that was inflated or passed to bind, not a copy. Callers use it as the
   * content or as a child they attach themselves.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied during inflation and
   * the returned root has no parent until the caller attaches it.
   */
  public static ActivityMireBexNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMireBexNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent only
    // supplies layout params here, and attaching is done by hand below so that inflate returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_use_bike_new, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When the root was attached above and a child is then found missing, bind throws, but the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the IDs. An unrelated root fails at the first lookup
   * that finds nothing, while a root that is not a ConstraintLayout passes every lookup and then
   * throws ClassCastException at the constructor call.
   */
  public static ActivityMireBexNewBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed check jump straight past the return to the error path
    // below. At that point id holds the ID that was set last: if bottom_view is absent, id equals
    // R.id.bottom_view when break runs, and the message names it.
    missingId: {
      // id is set before each lookup, not after. If this order were reversed, a failure would
      // report the previous view's ID instead.
      id = R.id.bottom_sheet;
      // A null result counts as missing. If a view with this ID exists but has another class, the
      // cast throws ClassCastException rather than producing the missing-view message.
      ConstraintLayout bottomSheet = (ConstraintLayout) AppUtils.findChildViewById(R.id.bottom_sheet, rootView);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_bg;
      // No cast is needed here, because the field is declared as a plain View. Any view class is
      // accepted as long as the ID is present.
      View bottomSheetBg = AppUtils.findChildViewById(R.id.bottom_sheet_bg, rootView);
      if (bottomSheetBg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = AppUtils.findChildViewById(R.id.bottom_view, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_bike_lock;
      FrameLayout btnBikeLock = (FrameLayout) AppUtils.findChildViewById(R.id.btn_bike_lock, rootView);
      if (btnBikeLock == null) {
        break missingId;
      }

      id = R.id.btn_bike_lock_second;
      TextView btnBikeLockSecond = (TextView) AppUtils.findChildViewById(R.id.btn_bike_lock_second, rootView);
      if (btnBikeLockSecond == null) {
        break missingId;
      }

      id = R.id.btn_cannot_open_close_lock;
      LinearLayout btnCannotOpenCloseLock = (LinearLayout) AppUtils.findChildViewById(R.id.btn_cannot_open_close_lock, rootView);
      if (btnCannotOpenCloseLock == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = (ImageView) AppUtils.findChildViewById(R.id.btn_location, rootView);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_open_helmet_lock;
      FrameLayout btnOpenHelmetLock = (FrameLayout) AppUtils.findChildViewById(R.id.btn_open_helmet_lock, rootView);
      if (btnOpenHelmetLock == null) {
        break missingId;
      }

      id = R.id.btn_return_bike;
      TextView btnReturnBike = (TextView) AppUtils.findChildViewById(R.id.btn_return_bike, rootView);
      if (btnReturnBike == null) {
        break missingId;
      }

      id = R.id.btn_return_bike_second;
      TextView btnReturnBikeSecond = (TextView) AppUtils.findChildViewById(R.id.btn_return_bike_second, rootView);
      if (btnReturnBikeSecond == null) {
        break missingId;
      }

      id = R.id.card_coupon_recommend_view;
      CardCouponRecommendView cardCouponRecommendView = (CardCouponRecommendView) AppUtils.findChildViewById(R.id.card_coupon_recommend_view, rootView);
      if (cardCouponRecommendView == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = (ConstraintLayout) AppUtils.findChildViewById(R.id.cl_button, rootView);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = (ConstraintLayout) AppUtils.findChildViewById(R.id.cl_tips, rootView);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = (FrameLayout) AppUtils.findChildViewById(R.id.fl_top, rootView);
      if (flTop == null) {
        break missingId;
      }

      // This resource name is camelCase while most others are snake_case. The lookup depends only
      // on the generated ID constant, not on its style.
      id = R.id.guideImageView;
      ImageView guideImageView = (ImageView) AppUtils.findChildViewById(R.id.guideImageView, rootView);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = (ConstraintLayout) AppUtils.findChildViewById(R.id.guideLayout, rootView);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guide_line_vertical_center;
      Guideline guideLineVerticalCenter = (Guideline) AppUtils.findChildViewById(R.id.guide_line_vertical_center, rootView);
      if (guideLineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = (ImageView) AppUtils.findChildViewById(R.id.iv_notice, rootView);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ll_bike_info;
      LinearLayout llBikeInfo = (LinearLayout) AppUtils.findChildViewById(R.id.ll_bike_info, rootView);
      if (llBikeInfo == null) {
        break missingId;
      }

      id = R.id.ll_breakdown;
      LinearLayout llBreakdown = (LinearLayout) AppUtils.findChildViewById(R.id.ll_breakdown, rootView);
      if (llBreakdown == null) {
        break missingId;
      }

      // The resource name and the field name differ here. To find where this field's view is
      // declared in the layout, search for ll_use_bike_amount, not the field name. The same holds
      // for the other amount and time views below.
      id = R.id.ll_use_bike_amount;
      LinearLayout llMireBexAmount = (LinearLayout) AppUtils.findChildViewById(R.id.ll_use_bike_amount, rootView);
      if (llMireBexAmount == null) {
        break missingId;
      }

      id = R.id.ll_use_bike_time;
      LinearLayout llMireBexTime = (LinearLayout) AppUtils.findChildViewById(R.id.ll_use_bike_time, rootView);
      if (llMireBexTime == null) {
        break missingId;
      }

      // The custom map view is looked up like the framework widgets. The cast requires the layout
      // to declare this ID as a GDMapView or one of its subclasses.
      id = R.id.mapView;
      GDMapView mapView = (GDMapView) AppUtils.findChildViewById(R.id.mapView, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = (TextView) AppUtils.findChildViewById(R.id.nextButton, rootView);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      LinearLayout rechargeLayout = (LinearLayout) AppUtils.findChildViewById(R.id.rechargeLayout, rootView);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.searchAreaLayout;
      LinearLayout searchAreaLayout = (LinearLayout) AppUtils.findChildViewById(R.id.searchAreaLayout, rootView);
      if (searchAreaLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) AppUtils.findChildViewById(R.id.tv_battery, rootView);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_bike_lock_title;
      TextView tvBikeLockTitle = (TextView) AppUtils.findChildViewById(R.id.tv_bike_lock_title, rootView);
      if (tvBikeLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_bike_tips;
      TextView tvLockBikeTips = (TextView) AppUtils.findChildViewById(R.id.tv_lock_bike_tips, rootView);
      if (tvLockBikeTips == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = (TextView) AppUtils.findChildViewById(R.id.tv_plate_no, rootView);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_short_power_content;
      TextView tvShortPowerContent = (TextView) AppUtils.findChildViewById(R.id.tv_short_power_content, rootView);
      if (tvShortPowerContent == null) {
        break missingId;
      }

      id = R.id.tv_use_bike_amount;
      TextView tvMireBexAmount = (TextView) AppUtils.findChildViewById(R.id.tv_use_bike_amount, rootView);
      if (tvMireBexAmount == null) {
        break missingId;
      }

      id = R.id.tv_use_bike_amount_title;
      TextView tvMireBexAmountTitle = (TextView) AppUtils.findChildViewById(R.id.tv_use_bike_amount_title, rootView);
      if (tvMireBexAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_bike_time;
      TextView tvMireBexTime = (TextView) AppUtils.findChildViewById(R.id.tv_use_bike_time, rootView);
      if (tvMireBexTime == null) {
        break missingId;
      }

      id = R.id.tv_use_bike_time_title;
      TextView tvMireBexTimeTitle = (TextView) AppUtils.findChildViewById(R.id.tv_use_bike_time_title, rootView);
      if (tvMireBexTimeTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return after it means all 36 children were found and
      // none is null.
      id = R.id.view_status;
      View viewStatus = AppUtils.findChildViewById(R.id.view_status, rootView);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A wrong root type
      // therefore surfaces as a ClassCastException, not as a missing-ID error.
      return new ActivityMireBexNewBinding((ConstraintLayout) rootView, bottomSheet, bottomSheetBg,
          bottomView, btnBikeLock, btnBikeLockSecond, btnCannotOpenCloseLock, btnLocation,
          btnOpenHelmetLock, btnReturnBike, btnReturnBikeSecond, cardCouponRecommendView, clButton,
          clTips, flTop, guideImageView, guideLayout, guideLineVerticalCenter, ivNotice, llBikeInfo,
          llBreakdown, llMireBexAmount, llMireBexTime, mapView, nextButton, rechargeLayout, searchAreaLayout,
          tvBattery, tvBikeLockTitle, tvLockBikeTips, tvPlateNo, tvShortPowerContent,
          tvMireBexAmount, tvMireBexAmountTitle, tvMireBexTime, tvMireBexTimeTitle, viewStatus);
    }
    // Reached only through a break, so id always holds the constant of the view that failed.
    // getResourceName turns that number into the readable package:type/entry form for the message,
    // and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses an unchecked exception, so callers of bind and inflate need no throws clause. For
    // example, a failed tv_plate_no lookup produces a message ending in id/tv_plate_no.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
