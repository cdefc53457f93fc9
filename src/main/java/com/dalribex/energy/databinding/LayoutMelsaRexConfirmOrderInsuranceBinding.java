/*
 * Binds layout_melsa_rex_confirm_order_insurance, whose LinearLayout root holds two required
 * children: a LinearLayout and a TextView. inflate always goes through bind, which throws on the
 * first id it cannot find, so a returned holder always has both fields set.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutMelsaRexConfirmOrderInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInsuranceList;

  @NonNull
  public final TextView tvInsuranceExpansionPickUp;

  private LayoutMelsaRexConfirmOrderInsuranceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInsuranceList, @NonNull TextView tvInsuranceExpansionPickUp) {
    this.rootView = rootView;
    this.llInsuranceList = llInsuranceList;
    this.tvInsuranceExpansionPickUp = tvInsuranceExpansionPickUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root; parent only supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_melsa_rex_confirm_order_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_insurance_list first and then tv_insurance_expansion_pick_up. The id variable keeps
   * whichever lookup failed, for the message.
   */
  @NonNull
  public static LayoutMelsaRexConfirmOrderInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_insurance_list;
      LinearLayout llInsuranceList = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceList == null) {
        break missingId;
      }

      id = R.id.tv_insurance_expansion_pick_up;
      TextView tvInsuranceExpansionPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceExpansionPickUp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, separately from the child llInsuranceList, which is
      // a different LinearLayout found by id.
      return new LayoutMelsaRexConfirmOrderInsuranceBinding((LinearLayout) rootView, llInsuranceList, tvInsuranceExpansionPickUp);
    }
    // For example, if both children are absent, only ll_insurance_list is named, because the first
    // failed lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
