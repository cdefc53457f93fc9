/*
 * Wraps the rescue-description layout, whose LinearLayout root holds a nested confirm-button
 * layout and a text input, so an activity can reach those views through final fields instead of
 * repeated lookups. Callers either inflate the layout, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up each child once and throws if any is
 * absent, so an instance that is built never holds a null view.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityRescueDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomLayout;

  @NonNull
  public final EditText rescueDescribeEt;

  private ActivityRescueDescribeBinding(@NonNull LinearLayout rootView, @NonNull LayoutBottomConfirmButtonBinding bottomLayout, @NonNull EditText rescueDescribeEt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rescueDescribeEt = rescueDescribeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescueDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent or that call fails.
    View root = inflater.inflate(R.layout.activity_rescue_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescueDescribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout is bound through its own bind, which checks the nested children before
      // the EditText here is looked up.
      LayoutBottomConfirmButtonBinding binding_bottomLayout = LayoutBottomConfirmButtonBinding.bind(bottomLayout);

      id = R.id.rescue_describe_et;
      EditText rescueDescribeEt = ViewBindings.findChildViewById(rootView, id);
      if (rescueDescribeEt == null) {
        break missingId;
      }

      return new ActivityRescueDescribeBinding((LinearLayout) rootView, binding_bottomLayout, rescueDescribeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
