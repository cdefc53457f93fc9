/*
 * Binds layout_nodata: a ConstraintLayout root holding an llNodata LinearLayout, an image view and
 * a text view. inflate produces the tree and hands it to bind, which resolves llNodata,
 * noDataImageView and noDataTextView in that order. If any of them is missing, the search stops
 * and a NullPointerException names that id, so a binding exists only when all three views are
 * present. The same R.id.llNodata id is also looked up by LayoutListNodataBinding, whose root type
 * differs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mmuu.travel.client.R;

public final class LayoutNodataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView noDataTextView;

  private LayoutNodataBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNodata, @NonNull ImageView noDataImageView, @NonNull TextView noDataTextView) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.noDataImageView = noDataImageView;
    this.noDataTextView = noDataTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate, with parent used only for layout params; the manual addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataBinding bind(@NonNull View rootView) {
    int id;
    // For example, if llNodata is found but noDataImageView is missing, id was last set to
    // noDataImageView, so that name appears in the message.
    missingId: {
      id = R.id.llNodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      ImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise it throws ClassCastException.
      return new LayoutNodataBinding((ConstraintLayout) rootView, llNodata, noDataImageView, noDataTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
