/*
 * View binding for the exclusive-section fragment layout. It collects two sets of toolbar views
 * (the plain ones and the "real" ones), a no-data layout, a RecyclerView and a
 * ScrollViewHasChangeListener under a LinearLayout root. inflate reads the layout unattached, adds
 * it to the parent if requested, and delegates to bind. bind resolves ten ids in a fixed order and
 * also exposes the root itself as parentView. It returns the binding only when every lookup
 * succeeds and otherwise throws with the name of the first missing id.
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
import com.dalribex.mebikeapp.widget.ScrollViewHasChangeListener;
import com.mmuu.travel.client.R;

public final class FragmentAboutExclusiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView exclusiveOrdersTv;

  @NonNull
  public final ConstraintLayout exclusiveToolBar;

  @NonNull
  public final LinearLayout llNodata;

  /**
   * parentView is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ImageView realBackButton;

  @NonNull
  public final TextView realExclusiveOrdersTv;

  @NonNull
  public final TextView realExclusiveTitleTv;

  @NonNull
  public final ConstraintLayout realExclusiveToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The scroll container has the project's ScrollViewHasChangeListener type. The view with id
   * scroll_view in the layout must be of that class, or assigning the lookup result fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollViewHasChangeListener scrollView;

  private FragmentAboutExclusiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView exclusiveOrdersTv, @NonNull ConstraintLayout exclusiveToolBar, @NonNull LinearLayout llNodata, @NonNull LinearLayout parentView, @NonNull ImageView realBackButton, @NonNull TextView realExclusiveOrdersTv, @NonNull TextView realExclusiveTitleTv, @NonNull ConstraintLayout realExclusiveToolBar, @NonNull RecyclerView recyclerView, @NonNull ScrollViewHasChangeListener scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exclusiveOrdersTv = exclusiveOrdersTv;
    this.exclusiveToolBar = exclusiveToolBar;
    this.llNodata = llNodata;
    this.parentView = parentView;
    this.realBackButton = realBackButton;
    this.realExclusiveOrdersTv = realExclusiveOrdersTv;
    this.realExclusiveTitleTv = realExclusiveTitleTv;
    this.realExclusiveToolBar = realExclusiveToolBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_about_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutExclusiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so leaving this labeled block through a break carries the
    // failing id to the message below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exclusiveOrdersTv;
      TextView exclusiveOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveOrdersTv == null) {
        break missingId;
      }

      id = R.id.exclusive_tool_bar;
      ConstraintLayout exclusiveToolBar = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveToolBar == null) {
        break missingId;
      }

      id = R.id.llNodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      // No lookup is needed for parentView because the root view plays that role. This cast also
      // fails with ClassCastException when the layout's root is not a LinearLayout.
      LinearLayout parentView = (LinearLayout) rootView;

      // The "real" back button, orders text, title and toolbar are separate ids from backButton,
      // exclusiveOrdersTv and exclusive_tool_bar. Both sets must be present for bind to succeed.
      id = R.id.realBackButton;
      ImageView realBackButton = ViewBindings.findChildViewById(rootView, id);
      if (realBackButton == null) {
        break missingId;
      }

      id = R.id.realExclusiveOrdersTv;
      TextView realExclusiveOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (realExclusiveOrdersTv == null) {
        break missingId;
      }

      id = R.id.real_exclusive_title_tv;
      TextView realExclusiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realExclusiveTitleTv == null) {
        break missingId;
      }

      id = R.id.real_exclusive_tool_bar;
      ConstraintLayout realExclusiveToolBar = ViewBindings.findChildViewById(rootView, id);
      if (realExclusiveToolBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only resolved here. Adapter and layout manager setup is left to
      // whoever holds the binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollViewHasChangeListener scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All lookups succeeded. The root is passed both as rootView and, through the earlier cast,
      // as parentView.
      return new FragmentAboutExclusiveBinding((LinearLayout) rootView, backButton, exclusiveOrdersTv, exclusiveToolBar, llNodata, parentView, realBackButton, realExclusiveOrdersTv, realExclusiveTitleTv, realExclusiveToolBar, recyclerView, scrollView);
    }
    // Lookups stop at the first miss, so the message names only the earliest missing id. For
    // example, if llNodata and recycler_view are both absent, it names llNodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
