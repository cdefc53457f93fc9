/*
 * Gives typed access to the four required views of the activity_invoice_apply_finish layout.
 * inflate() builds the tree and bind() resolves each child by id in field order. The binding is
 * created only when all four are found; otherwise bind throws, naming the first missing id. The
 * layout root must be a LinearLayout.
 */
package com.dalribex.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.invoice.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityInvoiceApplyFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBackButton;

  @NonNull
  public final Button btnInvoiceHistory;

  @NonNull
  public final Button btnInvoiceMain;

  @NonNull
  public final TopBarLayout topBarLayout;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityInvoiceApplyFinishBinding(@NonNull LinearLayout rootView, @NonNull Button addBackButton, @NonNull Button btnInvoiceHistory, @NonNull Button btnInvoiceMain, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.addBackButton = addBackButton;
    this.btnInvoiceHistory = btnInvoiceHistory;
    this.btnInvoiceMain = btnInvoiceMain;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the layout root comes back, and it is attached
    // afterwards only on request. That request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_apply_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyFinishBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that could not be found.
    missingId: {
      id = R.id.add_back_button;
      Button addBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addBackButton == null) {
        break missingId;
      }

      id = R.id.btn_invoice_history;
      Button btnInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.btn_invoice_main;
      Button btnInvoiceMain = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceMain == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityInvoiceApplyFinishBinding((LinearLayout) rootView, addBackButton, btnInvoiceHistory, btnInvoiceMain, topBarLayout);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/btn_invoice_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
