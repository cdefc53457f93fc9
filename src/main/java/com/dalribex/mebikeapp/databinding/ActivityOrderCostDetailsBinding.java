/*
 * Binds an order cost details screen with a top bar, a cost breakdown layout, amount, payment and
 * refund texts, and a confirm button. inflate builds the layout without attaching it and hands the
 * root to bind, which must find all seven views or else throw, naming the first one missing.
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
import com.dalribex.mebikeapp.widget.OrderCostDetailsLayout;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityOrderCostDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final OrderCostDetailsLayout orderCostDetailsLayout;

  @NonNull
  public final TopBarLayout tapBarLayout;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderPayment;

  @NonNull
  public final TextView tvRefundDesc;

  @NonNull
  public final TextView tvRefundTime;

  /**
   * Private; instances come only from bind after every lookup has succeeded, so no field is ever
   * null.
   */
  private ActivityOrderCostDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull OrderCostDetailsLayout orderCostDetailsLayout, @NonNull TopBarLayout tapBarLayout, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderPayment, @NonNull TextView tvRefundDesc, @NonNull TextView tvRefundTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.orderCostDetailsLayout = orderCostDetailsLayout;
    this.tapBarLayout = tapBarLayout;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderPayment = tvOrderPayment;
    this.tvRefundDesc = tvRefundDesc;
    this.tvRefundTime = tvRefundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so parent supplies layout parameters while the addView
    // below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_cost_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCostDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in field order and the first missing one breaks out; for example, an absent
    // tv_order_payment skips the two lookups after it and jumps to the throw.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.order_cost_details_layout;
      OrderCostDetailsLayout orderCostDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCostDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tap_bar_layout;
      TopBarLayout tapBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_payment;
      TextView tvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayment == null) {
        break missingId;
      }

      id = R.id.tv_refund_desc;
      TextView tvRefundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and any other root type fails the cast.
      return new ActivityOrderCostDetailsBinding((LinearLayout) rootView, btnConfirm, orderCostDetailsLayout, tapBarLayout, tvOrderAmount, tvOrderPayment, tvRefundDesc, tvRefundTime);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
