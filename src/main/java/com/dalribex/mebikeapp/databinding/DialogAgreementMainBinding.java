/*
 * Binds a dialog layout made of a content text plus cancel and confirm buttons under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three children in order
 * and returns an instance only when all of them exist. The single-argument inflate creates a
 * detached tree, which the caller is left to place as dialog content.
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

public final class DialogAgreementMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentTextView;

  private DialogAgreementMainBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached here. It is added by hand only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_agreement_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block on any null lookup skips the return and falls through to the
    // error below, with id still set to the view that was not found.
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

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException,
      // even though all three children were found.
      return new DialogAgreementMainBinding((LinearLayout) rootView, cancelButton, confirmButton, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
