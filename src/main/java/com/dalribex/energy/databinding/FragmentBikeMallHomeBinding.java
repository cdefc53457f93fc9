/*
 * Wraps the bike mall home layout, whose root is a ConstraintLayout, in an object that holds one
 * final reference per named child view. Callers get the refresh layout, the RecyclerView, four
 * CheckedTextView toggles and the other views without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every child in a fixed order and
 * constructs the object only once all ten are found. The constructor is private, so bind is the
 * only way to get an instance, and a missing child ends binding with a NullPointerException that
 * names that id.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class FragmentBikeMallHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivMallIntroduce;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCarList;

  /** 类型切换 */
  @NonNull
  public final CheckedTextView tvAllType;

  /** 类型切换 */
  @NonNull
  public final CheckedTextView tvBatteryType;

  /** 类型切换 */
  @NonNull
  public final CheckedTextView tvBikeType;

  /** 类型切换 */
  @NonNull
  public final CheckedTextView tvMountingsType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View viewMallIntroduceBg;

  /**
   * Private so that an instance exists only after bind has found every view; each argument is
   * stored as given.
   */
  private FragmentBikeMallHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivMallIntroduce,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCarList,
      @NonNull CheckedTextView tvAllType, @NonNull CheckedTextView tvBatteryType,
      @NonNull CheckedTextView tvBikeType, @NonNull CheckedTextView tvMountingsType,
      @NonNull TextView tvNoData, @NonNull View viewMallIntroduceBg) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivMallIntroduce = ivMallIntroduce;
    this.refreshLayout = refreshLayout;
    this.rvCarList = rvCarList;
    this.tvAllType = tvAllType;
    this.tvBatteryType = tvBatteryType;
    this.tvBikeType = tvBikeType;
    this.tvMountingsType = tvMountingsType;
    this.tvNoData = tvNoData;
    this.viewMallIntroduceBg = viewMallIntroduceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikeMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching happens separately below, so bind always receives
    // the layout's own root rather than the parent. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bike_mall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeMallHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the error path. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.iv_indicator;
      // The cast throws ClassCastException if the view under this id is not an ImageView; the same
      // holds for each typed lookup below.
      ImageView ivIndicator = (ImageView) AppUtils.findChildView(id, rootView);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_mall_introduce;
      ImageView ivMallIntroduce = (ImageView) AppUtils.findChildView(id, rootView);
      if (ivMallIntroduce == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils.findChildView(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_car_list;
      RecyclerView rvCarList = (RecyclerView) AppUtils.findChildView(id, rootView);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.tv_all_type;
      CheckedTextView tvAllType = (CheckedTextView) AppUtils.findChildView(id, rootView);
      if (tvAllType == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      CheckedTextView tvBatteryType = (CheckedTextView) AppUtils.findChildView(id, rootView);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_bike_type;
      CheckedTextView tvBikeType = (CheckedTextView) AppUtils.findChildView(id, rootView);
      if (tvBikeType == null) {
        break missingId;
      }

      id = R.id.tv_mountings_type;
      CheckedTextView tvMountingsType = (CheckedTextView) AppUtils.findChildView(id, rootView);
      if (tvMountingsType == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) AppUtils.findChildView(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_mall_introduce_bg;
      // Kept as a plain View, so there is no cast and any view type under view_mall_introduce_bg
      // is accepted.
      View viewMallIntroduceBg = AppUtils.findChildView(id, rootView);
      if (viewMallIntroduceBg == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new FragmentBikeMallHomeBinding((ConstraintLayout) rootView, ivIndicator,
          ivMallIntroduce, refreshLayout, rvCarList, tvAllType, tvBatteryType, tvBikeType,
          tvMountingsType, tvNoData, viewMallIntroduceBg);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message says which view is absent. For example, if iv_mall_introduce is missing, the
    // loop breaks at its check and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
