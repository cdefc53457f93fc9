/*
 * Binds the activity_search_address layout under its root LinearLayout. It exposes a GDMapView, a
 * search EditText, a cancel Button, three ImageViews, a NestedScrollView, two RecyclerViews and a
 * TopBarLayout. inflate builds the tree and passes it to bind, which resolves ten ids in a fixed
 * order and throws for the first one absent. Only a complete set reaches the private constructor.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomLineImageView;

  @NonNull
  public final Button btnCancel;

  /**
   * This field is an ImageView, not a Button, and bind looks it up as one, so the layout must hold
   * an ImageView or subclass under btn_location.
   */
  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GDMapView mapView;

  /**
   * This is the androidx.core NestedScrollView, so the element under ns_search_content must be
   * that class or a subclass.
   */
  @NonNull
  public final NestedScrollView nsSearchContent;

  @NonNull
  public final ImageView refreshCenterImageView;

  /**
   * rv_address and rv_search_address are held as separate fields, and bind requires both ids to be
   * present.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvSearchAddress;

  @NonNull
  public final TopBarLayout topBarLayout;

  private ActivitySearchAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomLineImageView, @NonNull Button btnCancel, @NonNull ImageView btnLocation, @NonNull EditText etSearch, @NonNull GDMapView mapView, @NonNull NestedScrollView nsSearchContent, @NonNull ImageView refreshCenterImageView, @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvSearchAddress, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.bottomLineImageView = bottomLineImageView;
    this.btnCancel = btnCancel;
    this.btnLocation = btnLocation;
    this.etSearch = etSearch;
    this.mapView = mapView;
    this.nsSearchContent = nsSearchContent;
    this.refreshCenterImageView = refreshCenterImageView;
    this.rvAddress = rvAddress;
    this.rvSearchAddress = rvSearchAddress;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes from the XML are not applied, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach argument is always false here; when attachToParent is true, the explicit addView
    // below does the attaching, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from bottomLineImageView to top_bar_layout. For example, if
    // et_search is missing, the three views before it are found, the other six are never searched,
    // and the message names et_search.
    missingId: {
      id = R.id.bottomLineImageView;
      ImageView bottomLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineImageView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ns_search_content;
      NestedScrollView nsSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (nsSearchContent == null) {
        break missingId;
      }

      id = R.id.refreshCenterImageView;
      ImageView refreshCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshCenterImageView == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_search_address;
      RecyclerView rvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivitySearchAddressBinding((LinearLayout) rootView, bottomLineImageView, btnCancel, btnLocation, etSearch, mapView, nsSearchContent, refreshCenterImageView, rvAddress, rvSearchAddress, topBarLayout);
    }
    // id still holds the failing lookup, which getResourceName renders as a package:id/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
