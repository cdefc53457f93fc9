/*
 * Binds the car owner home layout, a LinearLayout root that holds a FrameLayout, a
 * SmartRefreshLayout and a TopBarLayout, to final fields. inflate builds the tree and passes it to
 * bind. bind looks up the three children in order and constructs the object only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class FragmentCarOwnerHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarLayout topBarLayout;

  private FragmentCarOwnerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout parentView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.refreshLayout = refreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarOwnerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOwnerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always sees the layout root. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_car_owner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOwnerHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A null result from any lookup breaks here to the error path. The block ends in a return, so
    // control reaches the lines after it only through a break.
    missingId: {
      id = R.id.parentView;
      FrameLayout parentView = (FrameLayout) AppUtils.findChildView(id, rootView);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils.findChildView(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // The cast fails with ClassCastException if the view under topBarLayout is not a
      // TopBarLayout.
      TopBarLayout topBarLayout = (TopBarLayout) AppUtils.findChildView(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCarOwnerHomeBinding((LinearLayout) rootView, parentView, refreshLayout,
          topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
