/*
 * Binds the dialog_confirm_invoice layout: a LinearLayout root with cancel and confirm Buttons,
 * four TextViews and a nested LayoutBottomConfirmButtonBinding. The four TextViews show an email,
 * a looked-up content, a tax number and the tax number's title. Either inflate overload inflates
 * the layout and passes the root to bind, which checks all seven IDs in a fixed order. The
 * included layout is found as a plain View and then handed to its own binding class, so the field
 * gives typed access to the nested views rather than the raw container.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogConfirmInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView lookUpContentTextView;

  @NonNull
  public final TextView taxNumberTextView;

  @NonNull
  public final TextView taxNumberTitle;

  /**
   * Wraps the view found under view_binding_holder. It is built by
   * LayoutBottomConfirmButtonBinding.bind on that view and is not a view itself.
   */
  @NonNull
  public final LayoutBottomConfirmButtonBinding viewBindingHolder;

  private DialogConfirmInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView emailTextView, @NonNull TextView lookUpContentTextView, @NonNull TextView taxNumberTextView, @NonNull TextView taxNumberTitle, @NonNull LayoutBottomConfirmButtonBinding viewBindingHolder) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.emailTextView = emailTextView;
    this.lookUpContentTextView = lookUpContentTextView;
    this.taxNumberTextView = taxNumberTextView;
    this.taxNumberTitle = taxNumberTitle;
    this.viewBindingHolder = viewBindingHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order and id is set before each lookup, so the exception names the
    // earliest missing view. For example, cancel_button is reported rather than tax_number_title
    // when both are absent.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.look_up_content_text_view;
      TextView lookUpContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookUpContentTextView == null) {
        break missingId;
      }

      id = R.id.tax_number_text_view;
      TextView taxNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberTextView == null) {
        break missingId;
      }

      id = R.id.tax_number_title;
      TextView taxNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberTitle == null) {
        break missingId;
      }

      id = R.id.view_binding_holder;
      View viewBindingHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBindingHolder == null) {
        break missingId;
      }
      // The nested bind runs only after view_binding_holder is found. Any exception it throws is
      // not caught here and passes straight to the caller instead of the message below.
      LayoutBottomConfirmButtonBinding binding_viewBindingHolder = LayoutBottomConfirmButtonBinding.bind(viewBindingHolder);

      return new DialogConfirmInvoiceBinding((LinearLayout) rootView, cancelButton, confirmButton, emailTextView, lookUpContentTextView, taxNumberTextView, taxNumberTitle, binding_viewBindingHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
