/*
 * Binds the rent home layout, rooted at a NestedScrollView, to one final field per child: map
 * containers and a GDMapView, store layouts, a center Guideline and location layout, two
 * ImageViews and an empty-state TextView. bind looks up eleven children in a fixed order and stops
 * at the first absent one with a NullPointerException that names its id. The store screen child is
 * itself the root of another binding. Its view is passed to
 * LayoutMelsaRexStoreFiltrateBinding.bind, and the field holds that binding rather than a raw
 * view. Both inflate overloads end in bind.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dalribex.energy.R;
import com.velnono.common.map.GDMapView;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class FragmentRentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bottomLineImageView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout centerLocationLayout;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayoutCompat layoutStoreList;

  /** 商城门店筛选列表布局 */
  @NonNull
  public final LayoutMelsaRexStoreFiltrateBinding layoutStoreScreen;

  /** 门店地图视图布局 */
  @NonNull
  public final GDMapView mapView;

  /** 重置中心点按钮 */
  @NonNull
  public final ImageView refreshCenterImageView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View viewMap;

  /**
   * Takes the nested binding for the store screen rather than its view, to match the field type;
   * all other arguments are stored as given.
   */
  private FragmentRentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bottomLineImageView, @NonNull Guideline centerGuideline,
      @NonNull LinearLayout centerLocationLayout, @NonNull ConstraintLayout layoutMap,
      @NonNull LinearLayout layoutStore, @NonNull LinearLayoutCompat layoutStoreList,
      @NonNull LayoutMelsaRexStoreFiltrateBinding layoutStoreScreen, @NonNull GDMapView mapView,
      @NonNull ImageView refreshCenterImageView, @NonNull TextView tvNoData,
      @NonNull View viewMap) {
    this.rootView = rootView;
    this.bottomLineImageView = bottomLineImageView;
    this.centerGuideline = centerGuideline;
    this.centerLocationLayout = centerLocationLayout;
    this.layoutMap = layoutMap;
    this.layoutStore = layoutStore;
    this.layoutStoreList = layoutStoreList;
    this.layoutStoreScreen = layoutStoreScreen;
    this.mapView = mapView;
    this.refreshCenterImageView = refreshCenterImageView;
    this.tvNoData = tvNoData;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each null lookup breaks to the error path after this block. Falling past the return is
    // otherwise impossible.
    missingId: {
      id = R.id.bottomLineImageView;
      ImageView bottomLineImageView = (ImageView) AppUtils.findChildView(id, rootView);
      if (bottomLineImageView == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      // A Guideline is looked up and required just like the other views. The cast fails if the id
      // holds another type.
      Guideline centerGuideline = (Guideline) AppUtils.findChildView(id, rootView);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.centerLocationLayout;
      LinearLayout centerLocationLayout = (LinearLayout) AppUtils.findChildView(id, rootView);
      if (centerLocationLayout == null) {
        break missingId;
      }

      id = R.id.layout_map;
      ConstraintLayout layoutMap = (ConstraintLayout) AppUtils.findChildView(id, rootView);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = (LinearLayout) AppUtils.findChildView(id, rootView);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_store_list;
      LinearLayoutCompat layoutStoreList = (LinearLayoutCompat) AppUtils.findChildView(id, rootView);
      if (layoutStoreList == null) {
        break missingId;
      }

      id = R.id.layout_store_screen;
      // Fetched as a plain View because it is handed to another binding next rather than used
      // directly.
      View layoutStoreScreen = AppUtils.findChildView(id, rootView);
      if (layoutStoreScreen == null) {
        break missingId;
      }
      // This method only checks that the store screen view exists. Resolving the views inside it
      // is left to LayoutMelsaRexStoreFiltrateBinding.bind, and its result is what the field
      // stores.
      LayoutMelsaRexStoreFiltrateBinding binding__layoutStoreScreen = LayoutMelsaRexStoreFiltrateBinding.bind(layoutStoreScreen);

      id = R.id.mapView;
      // The cast throws ClassCastException unless the view under mapView is a GDMapView.
      GDMapView mapView = (GDMapView) AppUtils.findChildView(id, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refreshCenterImageView;
      ImageView refreshCenterImageView = (ImageView) AppUtils.findChildView(id, rootView);
      if (refreshCenterImageView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) AppUtils.findChildView(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_map;
      View viewMap = AppUtils.findChildView(id, rootView);
      if (viewMap == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is given a root that is not a
      // NestedScrollView.
      return new FragmentRentHomeBinding((NestedScrollView) rootView, bottomLineImageView,
          centerGuideline, centerLocationLayout, layoutMap, layoutStore, layoutStoreList,
          binding__layoutStoreScreen, mapView, refreshCenterImageView, tvNoData, viewMap);
    }
    // Resolves the id of the first absent view to its resource name for the exception message. For
    // example, a missing view_map yields a message naming view_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
