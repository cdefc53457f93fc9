/*
 * Binds one insurance row, layout_melsa_rex_confirm_order_insurance_item, under a LinearLayout
 * root with two ImageViews and four TextViews, all required. Both inflate methods inflate without
 * attaching, optionally add the root to parent, and hand it to bind. bind checks the six ids in
 * order and throws, naming the first absent one. A returned holder therefore has every field
 * non-null, and its fields never change.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutMelsaRexConfirmOrderInsuranceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInsuranceSelect;

  @NonNull
  public final TextView tvInsuranceContent;

  @NonNull
  public final TextView tvInsuranceMoney;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsuranceTimeUnit;

  /**
   * Only bind calls this. The four TextView parameters share a type, so their order must match the
   * call in bind exactly, or text would go to the wrong view without any compile error.
   */
  private LayoutMelsaRexConfirmOrderInsuranceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivInsuranceSelect, @NonNull TextView tvInsuranceContent, @NonNull TextView tvInsuranceMoney, @NonNull TextView tvInsuranceName, @NonNull TextView tvInsuranceTimeUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivInsuranceSelect = ivInsuranceSelect;
    this.tvInsuranceContent = tvInsuranceContent;
    this.tvInsuranceMoney = tvInsuranceMoney;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsuranceTimeUnit = tvInsuranceTimeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the layout is always inflated
   * unattached, so bind receives the layout's own root rather than parent.
   */
  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_melsa_rex_confirm_order_insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id keeps the latest looked-up id, so after a break it names the first missing child. A child
   * whose class differs from its field type throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_insurance_select;
      ImageView ivInsuranceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceSelect == null) {
        break missingId;
      }

      id = R.id.tv_insurance_content;
      TextView tvInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_insurance_money;
      TextView tvInsuranceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceMoney == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_time_unit;
      TextView tvInsuranceTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTimeUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutMelsaRexConfirmOrderInsuranceItemBinding((LinearLayout) rootView, ivIcon, ivInsuranceSelect, tvInsuranceContent, tvInsuranceMoney, tvInsuranceName, tvInsuranceTimeUnit);
    }
    // For example, with iv_icon and iv_insurance_select present but tv_insurance_content missing,
    // id is still R.id.tv_insurance_content, and the message ends in id/tv_insurance_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
