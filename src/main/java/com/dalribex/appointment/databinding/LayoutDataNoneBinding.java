/*
 * Binds the layout_data_none layout, whose root must be a LinearLayout holding a child with id
 * parentView. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * child and builds the holder, or throws naming the id it could not find.
 */
package com.dalribex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.appointment.R;

public final class LayoutDataNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View parentView;

  private LayoutDataNoneBinding(@NonNull LinearLayout rootView, @NonNull View parentView) {
    this.rootView = rootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; the view is added
    // afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_data_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataNoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps to the error path, with id holding the view that was not found.
    missingId: {
      id = R.id.parentView;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutDataNoneBinding((LinearLayout) rootView, parentView);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
