/*
 * Binds the order list screen: a refreshable list, the top bar, and two included sections wrapped
 * as nested bindings. bind finds each view by id in order and binds the included sections as it
 * reaches them. It throws an error naming the first id that is missing.
 */
package com.dalribex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.appointment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as nested bindings, so the included sections' children are reached through these fields
   * rather than directly.
   */
  @NonNull
  public final LayoutDataNoneBinding layoutDataNone;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull LayoutDataNoneBinding layoutDataNone, @NonNull LayoutErrorBinding layoutError, @NonNull TopBarLayout layoutTopBar, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutDataNone = layoutDataNone;
    this.layoutError = layoutError;
    this.layoutTopBar = layoutTopBar;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_data_none;
      View layoutDataNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNone == null) {
        break missingId;
      }
      // Bound right away, so the nested binding exists before the remaining ids are checked.
      LayoutDataNoneBinding binding_layoutDataNone = LayoutDataNoneBinding.bind(layoutDataNone);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layout_topBar;
      TopBarLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The view with id recyclerview must be a RecyclerView, or the cast at this assignment
      // fails.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every field is set only after all five lookups succeed, and the root must be a
      // LinearLayout for the cast.
      return new ActivityOrderListBinding((LinearLayout) rootView, binding_layoutDataNone, binding_layoutError, layoutTopBar, recyclerview, refreshLayout);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
