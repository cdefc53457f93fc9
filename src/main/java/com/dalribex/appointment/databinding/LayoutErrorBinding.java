/*
 * Binds the layout_error layout, whose LinearLayout root must hold a Button btPageErrorRefresh and
 * a view parentView. inflate creates the layout and hands its root to bind. bind looks the
 * children up in order and builds the holder once both are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.dalribex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.appointment.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPageErrorRefresh;

  @NonNull
  public final View parentView;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btPageErrorRefresh, @NonNull View parentView) {
    this.rootView = rootView;
    this.btPageErrorRefresh = btPageErrorRefresh;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; the view is added to parent below only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so the error path reports the right one.
    missingId: {
      id = R.id.btPageErrorRefresh;
      // The result is typed as Button, so a view of another type under this id fails when
      // assigned.
      Button btPageErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btPageErrorRefresh == null) {
        break missingId;
      }

      // Reached only when the button was found; if both are missing, the error names
      // btPageErrorRefresh.
      id = R.id.parentView;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, btPageErrorRefresh, parentView);
    }
    // Any break lands here, after the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
