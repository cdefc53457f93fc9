/*
 * Builds typed references to the views of the fragment_people_go_home layout: a tab container, a
 * tab bar image and three tab labels under a LinearLayout root. inflate creates the layout
 * unattached and optionally adds it to a parent, then hands the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all were found. parentView is not
 * looked up at all; it is the root itself.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class FragmentPeopleGoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeTabContainer;

  @NonNull
  public final ImageView ivTabBar;

  /**
   * Holds the same object that getRoot returns, because bind takes it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  @NonNull
  public final TextView tvTabRightThree;

  /**
   * Only bind invokes this, after all lookups succeeded, so every field is non-null.
   */
  private FragmentPeopleGoHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout homeTabContainer, @NonNull ImageView ivTabBar, @NonNull LinearLayout parentView, @NonNull TextView tvTabLeft, @NonNull TextView tvTabRight, @NonNull TextView tvTabRightThree) {
    this.rootView = rootView;
    this.homeTabContainer = homeTabContainer;
    this.ivTabBar = ivTabBar;
    this.parentView = parentView;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvTabRightThree = tvTabRightThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleGoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation, so root is always the layout's own top view,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_people_go_home, parent, false);
    // Attaching manually with a null parent and attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleGoHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search; a break leaves id pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.homeTabContainer;
      FrameLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_bar;
      ImageView ivTabBar = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBar == null) {
        break missingId;
      }

      // The cast happens here, between lookups and without setting id. A root that is not a
      // LinearLayout therefore throws ClassCastException at this point, even if tv_tab_left or a
      // later tab view is also missing.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tv_tab_left;
      TextView tvTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_tab_right;
      TextView tvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_tab_right_three;
      TextView tvTabRightThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRightThree == null) {
        break missingId;
      }

      // The second cast of the same rootView yields the same object already stored in parentView,
      // so the root and parentView fields refer to one view.
      return new FragmentPeopleGoHomeBinding((LinearLayout) rootView, homeTabContainer, ivTabBar, parentView, tvTabLeft, tvTabRight, tvTabRightThree);
    }
    // getResourceName yields the package:type/name form of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
