/*
 * Builds typed references to the views of the fragment_people_go_home_share layout, whose root is
 * a LinearLayout. The layout holds two type buttons with selection images, a horizontally
 * scrolling menu with an indicator and its track, action and permission frames, and several text
 * entries. The inflate overloads inflate without attaching, add the root to a parent only when
 * asked, and pass the root to bind. bind searches for all seventeen children by id in a fixed
 * order and builds the binding only if every search succeeded. At the first miss it abandons the
 * remaining searches and throws a NullPointerException naming that id.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class FragmentPeopleGoHomeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBicycle and btnCar are typed as TextView, so the views with these ids need only be TextView
   * or a subclass such as Button.
   */
  @NonNull
  public final TextView btnBicycle;

  @NonNull
  public final TextView btnCar;

  @NonNull
  public final FrameLayout flAltAction;

  @NonNull
  public final FrameLayout flPermission;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBicycleTypeSelected;

  @NonNull
  public final ImageView ivCarOwner;

  @NonNull
  public final ImageView ivCarTypeSelected;

  @NonNull
  public final ImageView ivMireBex;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as plain View, so any view class under menu_indicator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View menuIndicator;

  /**
   * Declared as FrameLayout, separately from the indicator it is named after; both are resolved
   * independently by id.
   */
  @NonNull
  public final FrameLayout menuIndicatorTrack;

  /**
   * The lookup's generic return is cast to HorizontalScrollView on assignment, so a view of a
   * different class here raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HorizontalScrollView scrollMenu;

  @NonNull
  public final TextView tvCheckNearBike;

  @NonNull
  public final TextView tvMoreService;

  @NonNull
  public final TextView tvOpenPage;

  @NonNull
  public final TextView tvPriceRule;

  /**
   * Private and called only from bind once all seventeen views have been found, so no field is
   * ever null.
   */
  private FragmentPeopleGoHomeShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBicycle, @NonNull TextView btnCar, @NonNull FrameLayout flAltAction, @NonNull FrameLayout flPermission, @NonNull ImageView ivAction, @NonNull ImageView ivBicycleTypeSelected, @NonNull ImageView ivCarOwner, @NonNull ImageView ivCarTypeSelected, @NonNull ImageView ivMireBex, @NonNull LinearLayout llMenu, @NonNull View menuIndicator, @NonNull FrameLayout menuIndicatorTrack, @NonNull HorizontalScrollView scrollMenu, @NonNull TextView tvCheckNearBike, @NonNull TextView tvMoreService, @NonNull TextView tvOpenPage, @NonNull TextView tvPriceRule) {
    this.rootView = rootView;
    this.btnBicycle = btnBicycle;
    this.btnCar = btnCar;
    this.flAltAction = flAltAction;
    this.flPermission = flPermission;
    this.ivAction = ivAction;
    this.ivBicycleTypeSelected = ivBicycleTypeSelected;
    this.ivCarOwner = ivCarOwner;
    this.ivCarTypeSelected = ivCarTypeSelected;
    this.ivMireBex = ivMireBex;
    this.llMenu = llMenu;
    this.menuIndicator = menuIndicator;
    this.menuIndicatorTrack = menuIndicatorTrack;
    this.scrollMenu = scrollMenu;
    this.tvCheckNearBike = tvCheckNearBike;
    this.tvMoreService = tvMoreService;
    this.tvOpenPage = tvOpenPage;
    this.tvPriceRule = tvPriceRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleGoHomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from inflation, and the caller
    // must supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleGoHomeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the value passed to bind is the layout root itself,
    // independent of the attachToParent argument.
    View root = inflater.inflate(R.layout.fragment_people_go_home_share, parent, false);
    // Manual attachment requires a non-null parent; passing true with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleGoHomeShareBinding bind(@NonNull View rootView) {
    // Carries the id under search; its value after a break is the only record of which view was
    // missing.
    int id;
    missingId: {
      // Searches run strictly in the order written. For example, if both ll_menu and tv_price_rule
      // are absent, the block exits while id holds ll_menu, and tv_price_rule is never searched or
      // reported.
      id = R.id.btn_bicycle;
      TextView btnBicycle = ViewBindings.findChildViewById(rootView, id);
      if (btnBicycle == null) {
        break missingId;
      }

      id = R.id.btn_car;
      TextView btnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCar == null) {
        break missingId;
      }

      id = R.id.fl_alt_action;
      FrameLayout flAltAction = ViewBindings.findChildViewById(rootView, id);
      if (flAltAction == null) {
        break missingId;
      }

      id = R.id.fl_permission;
      FrameLayout flPermission = ViewBindings.findChildViewById(rootView, id);
      if (flPermission == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_bicycle_type_selected;
      ImageView ivBicycleTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBicycleTypeSelected == null) {
        break missingId;
      }

      id = R.id.iv_car_owner;
      ImageView ivCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivCarOwner == null) {
        break missingId;
      }

      id = R.id.iv_car_type_selected;
      ImageView ivCarTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCarTypeSelected == null) {
        break missingId;
      }

      id = R.id.iv_mire_bex;
      ImageView ivMireBex = ViewBindings.findChildViewById(rootView, id);
      if (ivMireBex == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.menu_indicator;
      // No cast is needed beyond View, so this step can fail only when no view with menu_indicator
      // exists.
      View menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.menu_indicator_track;
      FrameLayout menuIndicatorTrack = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicatorTrack == null) {
        break missingId;
      }

      id = R.id.scroll_menu;
      HorizontalScrollView scrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      id = R.id.tv_check_near_bike;
      TextView tvCheckNearBike = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNearBike == null) {
        break missingId;
      }

      id = R.id.tv_more_service;
      TextView tvMoreService = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreService == null) {
        break missingId;
      }

      id = R.id.tv_open_page;
      TextView tvOpenPage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPage == null) {
        break missingId;
      }

      id = R.id.tv_price_rule;
      TextView tvPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRule == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all searches succeed, so a missing child is
      // reported in preference to a root of the wrong class.
      return new FragmentPeopleGoHomeShareBinding((LinearLayout) rootView, btnBicycle, btnCar, flAltAction, flPermission, ivAction, ivBicycleTypeSelected, ivCarOwner, ivCarTypeSelected, ivMireBex, llMenu, menuIndicator, menuIndicatorTrack, scrollMenu, tvCheckNearBike, tvMoreService, tvOpenPage, tvPriceRule);
    }
    // getResourceName converts the stored numeric id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
