package com.dalribex.join.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.join.R;

public final class LayoutBottomTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBottomButton;

  @NonNull
  public final Button rightBottomButton;

  private LayoutBottomTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button leftBottomButton, @NonNull Button rightBottomButton) {
    this.rootView = rootView;
    this.leftBottomButton = leftBottomButton;
    this.rightBottomButton = rightBottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftBottomButton;
      Button leftBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomButton == null) {
        break missingId;
      }

      id = R.id.rightBottomButton;
      Button rightBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomButton == null) {
        break missingId;
      }

      return new LayoutBottomTwoButtonBinding((LinearLayout) rootView, leftBottomButton, rightBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
