/*
 * Binds a LinearLayout screen made of a top bar, a back button, a refreshable RecyclerView and
 * three included state layouts: no data, page error and no network. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and wraps the three included layouts in
 * their own binding classes. It constructs the object only after every lookup succeeds, and the
 * first missing id aborts with an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutRecyclerviewOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout commonTopLayout;

  /**
   * Binding for the included no-data layout, built in bind from the view found under
   * R.id.layout_nodata. The included layout's views are reached through this object.
   */
  @NonNull
  public final LayoutNodataBinding layoutNodata;

  @NonNull
  public final LayoutPageErrorBinding layoutPageError;

  @NonNull
  public final LayoutPageNoNetBinding layoutPageNoNet;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTitleTv;

  @NonNull
  public final ConstraintLayout refreshToolBar;

  @NonNull
  public final ImageView scanCalraNoIv;

  private LayoutRecyclerviewOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout commonTopLayout, @NonNull LayoutNodataBinding layoutNodata, @NonNull LayoutPageErrorBinding layoutPageError, @NonNull LayoutPageNoNetBinding layoutPageNoNet, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTitleTv, @NonNull ConstraintLayout refreshToolBar, @NonNull ImageView scanCalraNoIv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commonTopLayout = commonTopLayout;
    this.layoutNodata = layoutNodata;
    this.layoutPageError = layoutPageError;
    this.layoutPageNoNet = layoutPageNoNet;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.refreshTitleTv = refreshTitleTv;
    this.refreshToolBar = refreshToolBar;
    this.scanCalraNoIv = scanCalraNoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root even when a parent
    // is given. Attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor and falls through to the throw below, with id
    // left at the id whose lookup failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.common_top_layout;
      LinearLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.layout_nodata;
      // Looked up as a plain View because the next line wraps it with LayoutNodataBinding.bind
      // instead of storing it directly.
      View layoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodata == null) {
        break missingId;
      }
      LayoutNodataBinding binding_layoutNodata = LayoutNodataBinding.bind(layoutNodata);

      id = R.id.layout_page_error;
      View layoutPageError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageError == null) {
        break missingId;
      }
      LayoutPageErrorBinding binding_layoutPageError = LayoutPageErrorBinding.bind(layoutPageError);

      id = R.id.layout_page_no_net;
      View layoutPageNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNoNet == null) {
        break missingId;
      }
      LayoutPageNoNetBinding binding_layoutPageNoNet = LayoutPageNoNetBinding.bind(layoutPageNoNet);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_title_tv;
      TextView refreshTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitleTv == null) {
        break missingId;
      }

      id = R.id.refresh_tool_bar;
      ConstraintLayout refreshToolBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshToolBar == null) {
        break missingId;
      }

      id = R.id.scan_calra_no_iv;
      ImageView scanCalraNoIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCalraNoIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException even when every child is found.
      return new LayoutRecyclerviewOnlyBinding((LinearLayout) rootView, backButton, commonTopLayout, binding_layoutNodata, binding_layoutPageError, binding_layoutPageNoNet, recyclerview, refreshLayout, refreshTitleTv, refreshToolBar, scanCalraNoIv);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name for the message; for example, a layout lacking scan_calra_no_iv reports that name after
    // all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
