/*
 * Binds dialog_new_user, which has a Button and a RecyclerView named rvCoupons under a
 * LinearLayout root. The static inflate and bind methods are the only way to create an instance.
 * bind requires both children, and the resulting references never change.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView rvCoupons;

  private DialogNewUserBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is accepted as
    // long as attachment is not requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks confirm_button first, then rv_coupons. A missing child ends the search with id
      // pointing at it, and the code after the block throws a NullPointerException whose message
      // carries that ID's resource name.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      return new DialogNewUserBinding((LinearLayout) rootView, confirmButton, rvCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
