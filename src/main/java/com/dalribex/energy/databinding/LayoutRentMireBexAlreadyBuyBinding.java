/*
 * Binds the layout_rent_mire_bex_already_buy layout, a LinearLayout root, to thirty-one typed
 * fields: buttons, images, text views, a progress bar, containers, imported custom views and four
 * included sub-layouts. inflate builds the tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves each child by ID in one fixed order; the four included
 * layouts are found as views and then bound again through LayoutRentOperateItemBinding.bind, so
 * their icon and name are reachable as nested bindings. Any absent view ends the whole bind with
 * an exception, so a returned instance has every field set.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

/**
 * All public fields are final and assigned once in the constructor, so a binding stays tied to the
 * tree it was created from; a new tree needs a new bind call.
 */
public final class LayoutRentMireBexAlreadyBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final ConstraintLayout clRentChangeService;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivChangeBatteryServiceBg;

  @NonNull
  public final ImageView ivChangeBatterySiteBg;

  @NonNull
  public final ImageView ivMapViewRadius;

  @NonNull
  public final ImageView ivRecommendCardTitle;

  /**
   * Holds a nested binding rather than a view; its LinearLayout, icon and name are reached through
   * getRoot, ivIcon and tvName on this object.
   */
  @NonNull
  public final LayoutRentOperateItemBinding layoutLongPressCloseLock;

  @NonNull
  public final LayoutRentOperateItemBinding layoutLongPressOpenLock;

  @NonNull
  public final LayoutRentOperateItemBinding layoutLongPressOpenStorage;

  @NonNull
  public final LayoutRentOperateItemBinding layoutWhistleFindBike;

  @NonNull
  public final LinearLayout llBikeInfo;

  @NonNull
  public final LinearLayout llRecommendCardList;

  /**
   * Typed as GDMapView; the view with ID mapView must be that class, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final GDMapView mapView;

  /**
   * Declared only as View, so just View members are available here without a cast; bind accepts
   * any view class under this ID.
   */
  @NonNull
  public final View parentView;

  @NonNull
  public final ProgressBar pbSurplusElectric;

  /**
   * Typed as SmartRefreshLayout; as with every field, a view of another class under refresh_layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvBikeLocation;

  @NonNull
  public final TextView tvBikeModelName;

  @NonNull
  public final TextView tvChangeBatteryServicePackageContent;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRentBikeOperateAreaStatus;

  @NonNull
  public final TextView tvRentSurplusTime;

  @NonNull
  public final TextView tvRentTime;

  @NonNull
  public final TextView tvRequestReturnBike;

  @NonNull
  public final TextView tvSurplusElectric;

  /**
   * Like parentView, typed as plain View, so any view class with ID val satisfies bind.
   */
  @NonNull
  public final View val;

  /**
   * Private; bind is the only caller, and it passes the four sub-bindings it built, not their raw
   * views.
   */
  private LayoutRentMireBexAlreadyBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoShopping, @NonNull ConstraintLayout clRentChangeService, @NonNull ImageView ivBike, @NonNull ImageView ivChangeBatteryServiceBg, @NonNull ImageView ivChangeBatterySiteBg, @NonNull ImageView ivMapViewRadius, @NonNull ImageView ivRecommendCardTitle, @NonNull LayoutRentOperateItemBinding layoutLongPressCloseLock, @NonNull LayoutRentOperateItemBinding layoutLongPressOpenLock, @NonNull LayoutRentOperateItemBinding layoutLongPressOpenStorage, @NonNull LayoutRentOperateItemBinding layoutWhistleFindBike, @NonNull LinearLayout llBikeInfo, @NonNull LinearLayout llRecommendCardList, @NonNull GDMapView mapView, @NonNull View parentView, @NonNull ProgressBar pbSurplusElectric, @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvBikeLocation, @NonNull TextView tvBikeModelName, @NonNull TextView tvChangeBatteryServicePackageContent, @NonNull TextView tvEndurance, @NonNull TextView tvIntroduce, @NonNull TextView tvPlateNo, @NonNull TextView tvRenew, @NonNull TextView tvRentBikeOperateAreaStatus, @NonNull TextView tvRentSurplusTime, @NonNull TextView tvRentTime, @NonNull TextView tvRequestReturnBike, @NonNull TextView tvSurplusElectric, @NonNull View val) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.clRentChangeService = clRentChangeService;
    this.ivBike = ivBike;
    this.ivChangeBatteryServiceBg = ivChangeBatteryServiceBg;
    this.ivChangeBatterySiteBg = ivChangeBatterySiteBg;
    this.ivMapViewRadius = ivMapViewRadius;
    this.ivRecommendCardTitle = ivRecommendCardTitle;
    this.layoutLongPressCloseLock = layoutLongPressCloseLock;
    this.layoutLongPressOpenLock = layoutLongPressOpenLock;
    this.layoutLongPressOpenStorage = layoutLongPressOpenStorage;
    this.layoutWhistleFindBike = layoutWhistleFindBike;
    this.llBikeInfo = llBikeInfo;
    this.llRecommendCardList = llRecommendCardList;
    this.mapView = mapView;
    this.parentView = parentView;
    this.pbSurplusElectric = pbSurplusElectric;
    this.refreshLayout = refreshLayout;
    this.topBarLayout = topBarLayout;
    this.tvBikeLocation = tvBikeLocation;
    this.tvBikeModelName = tvBikeModelName;
    this.tvChangeBatteryServicePackageContent = tvChangeBatteryServicePackageContent;
    this.tvEndurance = tvEndurance;
    this.tvIntroduce = tvIntroduce;
    this.tvPlateNo = tvPlateNo;
    this.tvRenew = tvRenew;
    this.tvRentBikeOperateAreaStatus = tvRentBikeOperateAreaStatus;
    this.tvRentSurplusTime = tvRentSurplusTime;
    this.tvRentTime = tvRentTime;
    this.tvRequestReturnBike = tvRequestReturnBike;
    this.tvSurplusElectric = tvSurplusElectric;
    this.val = val;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentMireBexAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout parameters from a container and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentMireBexAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; parent, when given, only supplies layout parameters,
    // and the add happens explicitly below.
    View root = inflater.inflate(R.layout.layout_rent_mire_bex_already_buy, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentMireBexAlreadyBuyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on a break, it names the first missing child; with
    // both tv_renew and val absent, the error names tv_renew because it is checked first.
    int id;
    missingId: {
      id = R.id.btn_go_shopping;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class here throws ClassCastException rather than taking the
      // break.
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.cl_rent_change_service;
      ConstraintLayout clRentChangeService = ViewBindings.findChildViewById(rootView, id);
      if (clRentChangeService == null) {
        break missingId;
      }

      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.iv_change_battery_service_bg;
      ImageView ivChangeBatteryServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBatteryServiceBg == null) {
        break missingId;
      }

      id = R.id.iv_change_battery_site_bg;
      ImageView ivChangeBatterySiteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBatterySiteBg == null) {
        break missingId;
      }

      id = R.id.iv_mapView_radius;
      ImageView ivMapViewRadius = ViewBindings.findChildViewById(rootView, id);
      if (ivMapViewRadius == null) {
        break missingId;
      }

      id = R.id.iv_recommend_card_title;
      ImageView ivRecommendCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCardTitle == null) {
        break missingId;
      }

      // The view found under this ID is handed to LayoutRentOperateItemBinding.bind below, which
      // expects it to be a LinearLayout containing iv_icon and tv_name.
      id = R.id.layout_long_press_close_lock;
      View layoutLongPressCloseLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressCloseLock == null) {
        break missingId;
      }
      // The nested bind throws its own exception if iv_icon or tv_name is missing inside this
      // view; that exception leaves bind at once, so the message names the inner ID, not
      // layout_long_press_close_lock.
      LayoutRentOperateItemBinding binding_layoutLongPressCloseLock = LayoutRentOperateItemBinding.bind(layoutLongPressCloseLock);

      // Same include pattern as above; each of the four included views is bound separately, so
      // their iv_icon and tv_name children are looked up only inside their own view.
      id = R.id.layout_long_press_open_lock;
      View layoutLongPressOpenLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressOpenLock == null) {
        break missingId;
      }
      LayoutRentOperateItemBinding binding_layoutLongPressOpenLock = LayoutRentOperateItemBinding.bind(layoutLongPressOpenLock);

      id = R.id.layout_long_press_open_storage;
      View layoutLongPressOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressOpenStorage == null) {
        break missingId;
      }
      LayoutRentOperateItemBinding binding_layoutLongPressOpenStorage = LayoutRentOperateItemBinding.bind(layoutLongPressOpenStorage);

      id = R.id.layout_whistle_find_bike;
      View layoutWhistleFindBike = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhistleFindBike == null) {
        break missingId;
      }
      // After this fourth nested bind all sub-bindings are ready; a later missing ID still
      // discards them, since they are only stored by the constructor call at the end.
      LayoutRentOperateItemBinding binding_layoutWhistleFindBike = LayoutRentOperateItemBinding.bind(layoutWhistleFindBike);

      id = R.id.ll_bike_info;
      LinearLayout llBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBikeInfo == null) {
        break missingId;
      }

      id = R.id.ll_recommend_card_list;
      LinearLayout llRecommendCardList = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCardList == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parentView;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.pb_surplus_electric;
      ProgressBar pbSurplusElectric = ViewBindings.findChildViewById(rootView, id);
      if (pbSurplusElectric == null) {
        break missingId;
      }

      // Like every lookup here, this search stays under rootView, so IDs also used in other
      // layouts, such as iv_bike and tv_endurance, resolve to this tree's views only.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_location;
      TextView tvBikeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeLocation == null) {
        break missingId;
      }

      id = R.id.tv_bike_model_name;
      TextView tvBikeModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeModelName == null) {
        break missingId;
      }

      id = R.id.tv_change_battery_service_package_content;
      TextView tvChangeBatteryServicePackageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBatteryServicePackageContent == null) {
        break missingId;
      }

      id = R.id.tv_endurance;
      TextView tvEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndurance == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_rent_bike_operate_area_status;
      TextView tvRentBikeOperateAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentBikeOperateAreaStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent_surplus_time;
      TextView tvRentSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_rent_time;
      TextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      id = R.id.tv_request_return_bike;
      TextView tvRequestReturnBike = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestReturnBike == null) {
        break missingId;
      }

      id = R.id.tv_surplus_electric;
      TextView tvSurplusElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusElectric == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all thirty-one fields, including the
      // four nested bindings, were found.
      id = R.id.val;
      View val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutRentMireBexAlreadyBuyBinding((LinearLayout) rootView, btnGoShopping, clRentChangeService, ivBike, ivChangeBatteryServiceBg, ivChangeBatterySiteBg, ivMapViewRadius, ivRecommendCardTitle, binding_layoutLongPressCloseLock, binding_layoutLongPressOpenLock, binding_layoutLongPressOpenStorage, binding_layoutWhistleFindBike, llBikeInfo, llRecommendCardList, mapView, parentView, pbSurplusElectric, refreshLayout, topBarLayout, tvBikeLocation, tvBikeModelName, tvChangeBatteryServicePackageContent, tvEndurance, tvIntroduce, tvPlateNo, tvRenew, tvRentBikeOperateAreaStatus, tvRentSurplusTime, tvRentTime, tvRequestReturnBike, tvSurplusElectric, val);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is how bind reports a missing view; callers
    // that catch it still get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
