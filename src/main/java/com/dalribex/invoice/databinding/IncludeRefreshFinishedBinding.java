package com.dalribex.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.invoice.R;

public final class IncludeRefreshFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View observe;

  private IncludeRefreshFinishedBinding(@NonNull LinearLayout rootView, @NonNull View observe) {
    this.rootView = rootView;
    this.observe = observe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefreshFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_refresh_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.observe;
      View observe = ViewBindings.findChildViewById(rootView, id);
      if (observe == null) {
        break missingId;
      }

      return new IncludeRefreshFinishedBinding((LinearLayout) rootView, observe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
