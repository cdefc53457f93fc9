/*
 * Pairs the RecyclerView of R.layout.activity_buy_order_progress with a nested holder for its
 * included bottom section. bind finds the include's root as a plain View, wraps it with
 * IncludeBottomCommonBinding.bind, then finds the list, throwing if either id is absent.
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

public final class ActivityBuyOrderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its own fields are reached through this holder, for
   * example bottomLayout.getRoot().
   */
  @NonNull
  public final IncludeBottomCommonBinding bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBuyOrderProgressBinding(@NonNull LinearLayout rootView, @NonNull IncludeBottomCommonBinding bottomLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyOrderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is looked up, so any exception it raises
      // surfaces before a missing recycler_view would be reported.
      IncludeBottomCommonBinding binding_bottomLayout = IncludeBottomCommonBinding.bind(bottomLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBuyOrderProgressBinding((LinearLayout) rootView, binding_bottomLayout, recyclerView);
    }
    // id is R.id.bottomLayout or R.id.recycler_view here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
