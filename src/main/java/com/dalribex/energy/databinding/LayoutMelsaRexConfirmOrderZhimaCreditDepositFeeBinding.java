/*
 * Binds layout_melsa_rex_confirm_order_zhima_credit_deposit_fee, a LinearLayout root with four
 * required TextViews. Both inflate methods finish in bind. bind checks the ids in a fixed order
 * and throws, naming the first missing one; otherwise it returns a holder whose four text fields
 * are fixed and non-null.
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

public final class LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreditIntroduce;

  @NonNull
  public final TextView tvCreditReturn;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters are TextViews, so only their order links each view to its field; it must
   * match the call in bind.
   */
  private LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreditIntroduce, @NonNull TextView tvCreditReturn, @NonNull TextView tvDepositAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCreditIntroduce = tvCreditIntroduce;
    this.tvCreditReturn = tvCreditReturn;
    this.tvDepositAmount = tvDepositAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so root is the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_melsa_rex_confirm_order_zhima_credit_deposit_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_credit_introduce, tv_credit_return, tv_deposit_amount and tv_title in that order.
   * The shared id variable keeps the latest lookup, so a break leaves it naming the missing view.
   */
  @NonNull
  public static LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_credit_introduce;
      TextView tvCreditIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_credit_return;
      TextView tvCreditReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditReturn == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding((LinearLayout) rootView, tvCreditIntroduce, tvCreditReturn, tvDepositAmount, tvTitle);
    }
    // For example, if only tv_deposit_amount is missing, the message ends in id/tv_deposit_amount,
    // since the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
