/*
 * Gives typed access to the nine required views of the activity_invoice_history layout, including
 * an included layout exposed as its own IncludeRefreshFinishedBinding. inflate() builds the tree
 * and bind() resolves each child by id, creating the binding only if all are found and otherwise
 * throwing with the first missing id. The root must be a LinearLayout, and the fields are fixed
 * once built.
 */
package com.dalribex.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.invoice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBackButton;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Declared as LinearLayout; the name is the layout id layout_manager, not a RecyclerView layout
   * manager.
   */
  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Held as a nested binding rather than a View, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final IncludeRefreshFinishedBinding refreshFinished;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityInvoiceHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button addBackButton, @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutManager, @NonNull LinearLayout llEmpty, @NonNull IncludeRefreshFinishedBinding refreshFinished, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.addBackButton = addBackButton;
    this.ivEmpty = ivEmpty;
    this.layoutManager = layoutManager;
    this.llEmpty = llEmpty;
    this.refreshFinished = refreshFinished;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBarLayout = topBarLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself is returned. Adding it to the
    // parent is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path below with id still naming the view that was not found.
    missingId: {
      id = R.id.add_back_button;
      Button addBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addBackButton == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_manager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_finished;
      // Looked up as plain View because the include is wrapped by its own binding just below.
      View refreshFinished = ViewBindings.findChildViewById(rootView, id);
      if (refreshFinished == null) {
        break missingId;
      }
      // Bound right after the include is found and before refresh_layout is looked up, so the
      // checks still run in field order.
      IncludeRefreshFinishedBinding binding_refreshFinished = IncludeRefreshFinishedBinding.bind(refreshFinished);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view. The cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivityInvoiceHistoryBinding((LinearLayout) rootView, addBackButton, ivEmpty, layoutManager, llEmpty, binding_refreshFinished, refreshLayout, rvList, topBarLayout, tvEmpty);
    }
    // Only the first missing id is named; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
