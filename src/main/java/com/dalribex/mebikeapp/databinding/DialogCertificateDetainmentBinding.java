/*
 * Binds the dialog_certificate_detainment layout to typed fields: a LinearLayout root holding a
 * confirm Button and two TextViews for an amount and a card name. Callers either use an inflate
 * overload, which ends in bind, or pass a root they already hold straight to bind. bind resolves
 * every child by ID up front. A returned binding therefore always holds all three views, and a
 * layout lacking one fails at bind time instead of at first use.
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

public final class DialogCertificateDetainmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  private DialogCertificateDetainmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull TextView tvAmount, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_certificate_detainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateDetainmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id names the
    // first missing view. For example, if tv_amount and tv_card_name are both absent, the message
    // reports tv_amount only.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new DialogCertificateDetainmentBinding((LinearLayout) rootView, btnConfirm, tvAmount, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
