/*
 * Binds the include_bottom_common layout, a LinearLayout root holding three required TextViews.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also be
 * called directly on a root that is already inflated. bind resolves the three ids in order and
 * throws on the first one that is missing, so a returned binding always has every field set.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class IncludeBottomCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomViewOkLeftTv;

  @NonNull
  public final TextView bottomViewOkOnlyTv;

  @NonNull
  public final TextView bottomViewOkRightTv;

  private IncludeBottomCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomViewOkLeftTv, @NonNull TextView bottomViewOkOnlyTv, @NonNull TextView bottomViewOkRightTv) {
    this.rootView = rootView;
    this.bottomViewOkLeftTv = bottomViewOkLeftTv;
    this.bottomViewOkOnlyTv = bottomViewOkOnlyTv;
    this.bottomViewOkRightTv = bottomViewOkRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only supplies LayoutParams; attachToRoot stays false so the inflated root,
    // not parent, reaches bind. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits the block early with id naming the missing child.
    missingId: {
      id = R.id.bottomViewOkLeftTv;
      TextView bottomViewOkLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewOkLeftTv == null) {
        break missingId;
      }

      id = R.id.bottomViewOkOnlyTv;
      TextView bottomViewOkOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewOkOnlyTv == null) {
        break missingId;
      }

      id = R.id.bottomViewOkRightTv;
      TextView bottomViewOkRightTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewOkRightTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new IncludeBottomCommonBinding((LinearLayout) rootView, bottomViewOkLeftTv, bottomViewOkOnlyTv, bottomViewOkRightTv);
    }
    // For example, with bottomViewOkRightTv missing, the first two lookups pass and the message
    // names package:id/bottomViewOkRightTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
