/*
 * Binds the dialog_change_bike layout, whose LinearLayout root holds a single RecyclerView.
 * inflate produces the root and bind resolves the RecyclerView, so the returned binding never
 * holds a null list view. Nothing here sets the RecyclerView's adapter or layout manager.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogChangeBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bikeRecyclerView;

  private DialogChangeBikeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bikeRecyclerView) {
    this.rootView = rootView;
    this.bikeRecyclerView = bikeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bike_recycler_view;
      // findChildViewById searches the root's children rather than the root itself, so the
      // RecyclerView must be a descendant of the root, not the root.
      RecyclerView bikeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bikeRecyclerView == null) {
        break missingId;
      }

      return new DialogChangeBikeBinding((LinearLayout) rootView, bikeRecyclerView);
    }
    // Reached only through a break, with id still holding bike_recycler_view, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
