/*
 * Binds the activity_rent_order_binding_bike layout, exposing an EditText, a Button, a
 * LinearLayout, a TopBarLayout and four TextViews alongside the root LinearLayout. Callers inflate
 * through either overload, which hands the new tree to bind. bind finds the eight children in a
 * fixed sequence and throws NullPointerException naming the first one missing. Fields are final
 * and assigned once, so a binding keeps pointing at the views of the tree it was created from.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityRentOrderBindingBikeBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final Button findButton;

  @NonNull
  public final LinearLayout llBikeQrCode;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvBikeCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * The argument order matches bind's final call. Swapping two of the same-typed TextView
   * parameters would still compile but would bind views to the wrong fields.
   */
  private ActivityRentOrderBindingBikeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputPhone, @NonNull Button findButton, @NonNull LinearLayout llBikeQrCode, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvBikeCode, @NonNull TextView tvSubmit, @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.etInputPhone = etInputPhone;
    this.findButton = findButton;
    this.llBikeQrCode = llBikeQrCode;
    this.topBarLayout = topBarLayout;
    this.tvBikeCode = tvBikeCode;
    this.tvSubmit = tvSubmit;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentOrderBindingBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentOrderBindingBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent, which is the view bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_rent_order_binding_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentOrderBindingBikeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path; control never falls off
    // the end of the block because its last statement returns.
    missingId: {
      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.find_button;
      Button findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.ll_bike_qr_code;
      LinearLayout llBikeQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llBikeQrCode == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_code;
      TextView tvBikeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new ActivityRentOrderBindingBikeBinding((LinearLayout) rootView, etInputPhone, findButton, llBikeQrCode, topBarLayout, tvBikeCode, tvSubmit, tvTipsContent, tvTipsTitle);
    }
    // Runs only after a break, so id is the one that was not found; for instance, a missing
    // tv_tips_title gives a message ending in id/tv_tips_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
