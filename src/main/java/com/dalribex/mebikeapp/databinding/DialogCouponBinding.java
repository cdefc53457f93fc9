/*
 * Binds the dialog_coupon layout: a LinearLayout root with a close Button, an ImageView under the
 * btn_confirm ID, and a RecyclerView of coupons. inflate creates the root and bind looks each
 * child up by ID. bind returns a binding only when all three exist and otherwise throws with the
 * missing ID's resource name.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Typed as ImageView although named as a confirm button. The btn_confirm element in this layout
   * must be an ImageView or a subclass, since the lookup result is assigned to that type.
   */
  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final RecyclerView rvCoupons;

  private DialogCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull ImageView btnConfirm, @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // findChildViewById is generic, so a view of another type under btn_confirm makes this
      // assignment throw ClassCastException rather than take the missing-ID path.
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      return new DialogCouponBinding((LinearLayout) rootView, btnClose, btnConfirm, rvCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
