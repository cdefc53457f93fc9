/*
 * Binds the dialog_double_round_button layout: a LinearLayout root with a title TextView, a tip
 * icon ImageView, a content TextView and three clickable TextViews for cancel, confirm and a
 * single confirm. inflate produces the root and bind resolves all six children in a fixed order.
 * bind returns a binding only when every one exists. Because all three button controls are
 * required, the layout must contain the cancel/confirm pair and oneButtonConfirm together.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogDoubleRoundButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelButton, confirmButton and oneButtonConfirm are typed as TextView, so only TextView
   * members are available on them here.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView oneButtonConfirm;

  @NonNull
  public final ImageView tipIconImageView;

  @NonNull
  public final TextView titleTextView;

  private DialogDoubleRoundButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView contentTextView, @NonNull TextView oneButtonConfirm, @NonNull ImageView tipIconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentTextView = contentTextView;
    this.oneButtonConfirm = oneButtonConfirm;
    this.tipIconImageView = tipIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleRoundButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_double_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleRoundButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. If, say, oneButtonConfirm and titleTextView are both missing, id
    // holds oneButtonConfirm when the break occurs, and that is the name reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.oneButtonConfirm;
      TextView oneButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oneButtonConfirm == null) {
        break missingId;
      }

      id = R.id.tipIconImageView;
      ImageView tipIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new DialogDoubleRoundButtonBinding((LinearLayout) rootView, cancelButton, confirmButton, contentTextView, oneButtonConfirm, tipIconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
