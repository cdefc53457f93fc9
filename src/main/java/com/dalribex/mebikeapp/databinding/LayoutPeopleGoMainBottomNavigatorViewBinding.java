/*
 * Wraps a bottom-navigator item layout, a LinearLayout root holding one ImageView and one
 * TextView, in an object that exposes those two children as fields. Every inflate overload ends in
 * bind. bind looks up each child by id and builds the object only when both are present.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.mmuu.travel.client.R;

public final class LayoutPeopleGoMainBottomNavigatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavigationBar;

  @NonNull
  public final TextView tvNavigationBar;

  private LayoutPeopleGoMainBottomNavigatorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavigationBar, @NonNull TextView tvNavigationBar) {
    this.rootView = rootView;
    this.ivNavigationBar = ivNavigationBar;
    this.tvNavigationBar = tvNavigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleGoMainBottomNavigatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleGoMainBottomNavigatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the item root, which bind needs. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_people_go_main_bottom_navigator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleGoMainBottomNavigatorViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if iv_navigation_bar
    // is found but tv_navigation_bar is not, the exception message carries the tv_navigation_bar
    // resource name.
    missingId: {
      id = R.id.iv_navigation_bar;
      ImageView ivNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBar == null) {
        break missingId;
      }

      id = R.id.tv_navigation_bar;
      TextView tvNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationBar == null) {
        break missingId;
      }

      return new LayoutPeopleGoMainBottomNavigatorViewBinding((LinearLayout) rootView, ivNavigationBar, tvNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
