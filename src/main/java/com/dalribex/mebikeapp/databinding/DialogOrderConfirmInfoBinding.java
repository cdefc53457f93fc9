/*
 * Binds dialog_order_confirm_info, a LinearLayout root with three TextViews and a RecyclerView.
 * Two of these are named like buttons but are looked up and stored as TextView, so any click
 * handling is set on them as plain views. An instance is created by inflate, which calls bind,
 * which calls the private constructor. The four references are fixed from then on.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogOrderConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button. A Button in the layout would still bind, because Button extends
   * TextView, but only TextView methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView totalMoneyTextView;

  private DialogOrderConfirmInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView confirmButton, @NonNull RecyclerView infoRecyclerView, @NonNull TextView totalMoneyTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.infoRecyclerView = infoRecyclerView;
    this.totalMoneyTextView = totalMoneyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderConfirmInfoBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order closeButton, confirm_button, info_recycler_view,
    // total_money_text_view. For example, if info_recycler_view is absent, id equals
    // R.id.info_recycler_view when the break happens. total_money_text_view is then never
    // searched, and the message names info_recycler_view.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.info_recycler_view;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.total_money_text_view;
      TextView totalMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyTextView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast is the one remaining way
      // this call can fail.
      return new DialogOrderConfirmInfoBinding((LinearLayout) rootView, closeButton, confirmButton, infoRecyclerView, totalMoneyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
