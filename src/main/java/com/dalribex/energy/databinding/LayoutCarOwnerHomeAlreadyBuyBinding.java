/*
 * Gives typed, non-null access to the children of the layout_car_owner_home_already_buy layout,
 * whose root must be a LinearLayout. Both inflate methods inflate the layout and then pass its
 * root to bind. bind looks up every required child id in a fixed order, and either builds the
 * holder or throws on the first id that is absent. Four children are kept as
 * LayoutRentOperateItemBinding holders rather than bare views. Every field is final and assigned
 * only in the private constructor, so a holder never changes after bind returns it.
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
import com.velnono.common.map.GDMapView;

public final class LayoutCarOwnerHomeAlreadyBuyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, only
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgDriveInfo;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final ConstraintLayout clBatteryRentService;

  @NonNull
  public final ConstraintLayout clOverdueStatusInfo;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivChangeBatteryServiceBg;

  @NonNull
  public final ImageView ivChangeBatterySiteBg;

  @NonNull
  public final ImageView ivMapViewRadius;

  /**
   * Holds the result of LayoutRentOperateItemBinding.bind on the view found under
   * layout_long_press_close_lock, not that view itself; the next three fields follow the same
   * pattern for their own ids.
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
  public final GDMapView mapView;

  @NonNull
  public final View parentView;

  @NonNull
  public final ProgressBar pbSurplusElectric;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBatteryRentServiceExpirationDate;

  @NonNull
  public final TextView tvBatteryRentServiceRenewal;

  @NonNull
  public final TextView tvBatteryServiceInfo;

  @NonNull
  public final TextView tvBikeLocation;

  @NonNull
  public final TextView tvBikeModelName;

  @NonNull
  public final TextView tvChangeBatteryServicePackageContent;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvSurplusElectric;

  @NonNull
  public final TextView tvTodayDriveMileage;

  @NonNull
  public final TextView tvTodayDriveTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * arguments must stay in the same order as the call at the end of bind: many parameters share a
   * type, so a swap would still compile but wire the wrong view.
   */
  private LayoutCarOwnerHomeAlreadyBuyBinding(@NonNull LinearLayout rootView, @NonNull View bgDriveInfo, @NonNull Button btnGoShopping, @NonNull ConstraintLayout clBatteryRentService, @NonNull ConstraintLayout clOverdueStatusInfo, @NonNull ImageView ivBike, @NonNull ImageView ivChangeBatteryServiceBg, @NonNull ImageView ivChangeBatterySiteBg, @NonNull ImageView ivMapViewRadius, @NonNull LayoutRentOperateItemBinding layoutLongPressCloseLock, @NonNull LayoutRentOperateItemBinding layoutLongPressOpenLock, @NonNull LayoutRentOperateItemBinding layoutLongPressOpenStorage, @NonNull LayoutRentOperateItemBinding layoutWhistleFindBike, @NonNull GDMapView mapView, @NonNull View parentView, @NonNull ProgressBar pbSurplusElectric, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBatteryRentServiceExpirationDate, @NonNull TextView tvBatteryRentServiceRenewal, @NonNull TextView tvBatteryServiceInfo, @NonNull TextView tvBikeLocation, @NonNull TextView tvBikeModelName, @NonNull TextView tvChangeBatteryServicePackageContent, @NonNull TextView tvEndurance, @NonNull TextView tvSurplusElectric, @NonNull TextView tvTodayDriveMileage, @NonNull TextView tvTodayDriveTime) {
    this.rootView = rootView;
    this.bgDriveInfo = bgDriveInfo;
    this.btnGoShopping = btnGoShopping;
    this.clBatteryRentService = clBatteryRentService;
    this.clOverdueStatusInfo = clOverdueStatusInfo;
    this.ivBike = ivBike;
    this.ivChangeBatteryServiceBg = ivChangeBatteryServiceBg;
    this.ivChangeBatterySiteBg = ivChangeBatterySiteBg;
    this.ivMapViewRadius = ivMapViewRadius;
    this.layoutLongPressCloseLock = layoutLongPressCloseLock;
    this.layoutLongPressOpenLock = layoutLongPressOpenLock;
    this.layoutLongPressOpenStorage = layoutLongPressOpenStorage;
    this.layoutWhistleFindBike = layoutWhistleFindBike;
    this.mapView = mapView;
    this.parentView = parentView;
    this.pbSurplusElectric = pbSurplusElectric;
    this.refreshLayout = refreshLayout;
    this.tvBatteryRentServiceExpirationDate = tvBatteryRentServiceExpirationDate;
    this.tvBatteryRentServiceRenewal = tvBatteryRentServiceRenewal;
    this.tvBatteryServiceInfo = tvBatteryServiceInfo;
    this.tvBikeLocation = tvBikeLocation;
    this.tvBikeModelName = tvBikeModelName;
    this.tvChangeBatteryServicePackageContent = tvChangeBatteryServicePackageContent;
    this.tvEndurance = tvEndurance;
    this.tvSurplusElectric = tvSurplusElectric;
    this.tvTodayDriveMileage = tvTodayDriveMileage;
    this.tvTodayDriveTime = tvTodayDriveTime;
  }

  /**
   * The covariant LinearLayout return type saves callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root takes no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * otherwise.
   */
  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than parent; parent is still passed so that the root's layout parameters come from
    // it.
    View root = inflater.inflate(R.layout.layout_car_owner_home_already_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing a required id fails here at
    // inflation time.
    return bind(root);
  }

  /**
   * Each child id is searched in turn, and id always holds the id of the latest lookup. When a
   * lookup returns null, the break leaves the labelled block with id naming that view, and the
   * code after the block reports it. Only the first missing id, in the order listed here, is ever
   * reported.
   */
  @NonNull
  public static LayoutCarOwnerHomeAlreadyBuyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break.
    int id;
    // The block ends in a return, so the code after it runs only after a break. The label and the
    // String local declared later share a name, but Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.bg_drive_info;
      // A null result means no view with this id was found under rootView, and control goes to the
      // error path.
      View bgDriveInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgDriveInfo == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      // The generic lookup is cast to Button at this assignment. A view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.cl_battery_rent_service;
      ConstraintLayout clBatteryRentService = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryRentService == null) {
        break missingId;
      }

      id = R.id.cl_overdue_status_info;
      ConstraintLayout clOverdueStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueStatusInfo == null) {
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

      id = R.id.layout_long_press_close_lock;
      // An included layout is first found as a plain view and checked for null like any other
      // child.
      View layoutLongPressCloseLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressCloseLock == null) {
        break missingId;
      }
      // It is wrapped at once, so an exception from LayoutRentOperateItemBinding.bind propagates
      // from here before any later id is checked.
      LayoutRentOperateItemBinding binding_layoutLongPressCloseLock = LayoutRentOperateItemBinding.bind(layoutLongPressCloseLock);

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
      LayoutRentOperateItemBinding binding_layoutWhistleFindBike = LayoutRentOperateItemBinding.bind(layoutWhistleFindBike);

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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_rent_service_expiration_date;
      TextView tvBatteryRentServiceExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRentServiceExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_battery_rent_service_renewal;
      TextView tvBatteryRentServiceRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRentServiceRenewal == null) {
        break missingId;
      }

      id = R.id.tv_battery_service_info;
      TextView tvBatteryServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryServiceInfo == null) {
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

      id = R.id.tv_surplus_electric;
      TextView tvSurplusElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusElectric == null) {
        break missingId;
      }

      id = R.id.tv_today_drive_mileage;
      TextView tvTodayDriveMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDriveMileage == null) {
        break missingId;
      }

      id = R.id.tv_today_drive_time;
      TextView tvTodayDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDriveTime == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast means a root that is not a
      // LinearLayout throws ClassCastException even though every child was found.
      return new LayoutCarOwnerHomeAlreadyBuyBinding((LinearLayout) rootView, bgDriveInfo, btnGoShopping, clBatteryRentService, clOverdueStatusInfo, ivBike, ivChangeBatteryServiceBg, ivChangeBatterySiteBg, ivMapViewRadius, binding_layoutLongPressCloseLock, binding_layoutLongPressOpenLock, binding_layoutLongPressOpenStorage, binding_layoutWhistleFindBike, mapView, parentView, pbSurplusElectric, refreshLayout, tvBatteryRentServiceExpirationDate, tvBatteryRentServiceRenewal, tvBatteryServiceInfo, tvBikeLocation, tvBikeModelName, tvChangeBatteryServicePackageContent, tvEndurance, tvSurplusElectric, tvTodayDriveMileage, tvTodayDriveTime);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // if every id up to iv_change_battery_site_bg was found but iv_mapView_radius was not, id
    // still holds R.id.iv_mapView_radius, and the message ends in id/iv_mapView_radius.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull results of bind and inflate hold. Fixing
    // the named id may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
