/*
 * Holds final references to the eight child views of one bike mall list item under a
 * ConstraintLayout root: buy and name texts, the bike image, price, original price and unit texts,
 * a hot tag and a plain View under the original price. inflate with a parent lets the item root
 * take layout params from that container without attaching it. bind then resolves each child in
 * order, builds the object only if all eight exist, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.energy.R;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class ItemBikeMallHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** 立即购买 */
  @NonNull
  public final TextView btnBuy;

  /** 车辆图片 */
  @NonNull
  public final ImageView ivBike;

  /**
   * Typed as a plain View, so bind casts nothing for iv_money_original_line and accepts any view
   * there.
   */
  @NonNull
  public final View ivMoneyOriginalLine;

  /** 车辆名称 */
  @NonNull
  public final TextView tvBikeName;

  /** 热销 */
  @NonNull
  public final TextView tvHot;

  /** 购买价格 */
  @NonNull
  public final TextView tvMoney;

  /** 原价 */
  @NonNull
  public final TextView tvMoneyOriginal;

  /** 单位 */
  @NonNull
  public final TextView tvUnit;

  private ItemBikeMallHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull ImageView ivBike, @NonNull View ivMoneyOriginalLine, @NonNull TextView tvBikeName,
      @NonNull TextView tvHot, @NonNull TextView tvMoney, @NonNull TextView tvMoneyOriginal,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivBike = ivBike;
    this.ivMoneyOriginalLine = ivMoneyOriginalLine;
    this.tvBikeName = tvBikeName;
    this.tvHot = tvHot;
    this.tvMoney = tvMoney;
    this.tvMoneyOriginal = tvMoneyOriginal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeMallHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeMallHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater create layout params for
    // the root from the parent. The item is attached only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bike_mall_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeMallHomeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Any null lookup breaks out of this labeled block to the error path; the lookups run in the
    // listed order, so the reported id is the first missing one.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = (TextView) AppUtils.findChildView(id, rootView);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_bike;
      ImageView ivBike = (ImageView) AppUtils.findChildView(id, rootView);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.iv_money_original_line;
      // No cast here, so any view type under this id is accepted.
      View ivMoneyOriginalLine = AppUtils.findChildView(id, rootView);
      if (ivMoneyOriginalLine == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView tvBikeName = (TextView) AppUtils.findChildView(id, rootView);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) AppUtils.findChildView(id, rootView);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) AppUtils.findChildView(id, rootView);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_original;
      TextView tvMoneyOriginal = (TextView) AppUtils.findChildView(id, rootView);
      if (tvMoneyOriginal == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) AppUtils.findChildView(id, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemBikeMallHomeListBinding((ConstraintLayout) rootView, btnBuy, ivBike,
          ivMoneyOriginalLine, tvBikeName, tvHot, tvMoney, tvMoneyOriginal, tvUnit);
    }
    // The id left by the failed lookup is turned into its resource name for the message; a missing
    // tv_unit, for instance, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
