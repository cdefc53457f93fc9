/*
 * Binds layout_page_error, exposing a refresh button, btPageErrorRefresh, and a LinearLayout,
 * llError, under a LinearLayout root. inflate only creates the tree and passes its root to bind.
 * bind resolves the button first and then llError, and throws a NullPointerException naming
 * whichever is missing first. This class attaches no click handling to the button.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class LayoutPageErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPageErrorRefresh;

  @NonNull
  public final LinearLayout llError;

  private LayoutPageErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btPageErrorRefresh, @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.btPageErrorRefresh = btPageErrorRefresh;
    this.llError = llError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_page_error, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageErrorBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only btPageErrorRefresh is reported, because it is checked first.
    missingId: {
      id = R.id.btPageErrorRefresh;
      Button btPageErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btPageErrorRefresh == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for the cast to succeed.
      return new LayoutPageErrorBinding((LinearLayout) rootView, btPageErrorRefresh, llError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
