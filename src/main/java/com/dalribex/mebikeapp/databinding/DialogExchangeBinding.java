/*
 * Binds the dialog_exchange layout, whose ConstraintLayout root holds a battery-count TextView, a
 * plain top background View and three included layouts. Each included layout is wrapped in its own
 * binding: IncludeBottomCommonBinding, DialogIwillLayoutTipsBinding and
 * IncludeExchangeNowPaymentBinding. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each ID in order and binds each included layout as soon as its container is
 * found, so the returned object gives typed access to nested views through those three fields.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBottomCommonBinding bottomLayout;

  @NonNull
  public final TextView changeBatteryCountTextView;

  @NonNull
  public final DialogIwillLayoutTipsBinding exchangeIntroduceLayout;

  @NonNull
  public final IncludeExchangeNowPaymentBinding exchangeNowPayment;

  /**
   * Typed as a plain View, so only View members are available on it through this field.
   */
  @NonNull
  public final View topBackground;

  private DialogExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeBottomCommonBinding bottomLayout, @NonNull TextView changeBatteryCountTextView, @NonNull DialogIwillLayoutTipsBinding exchangeIntroduceLayout, @NonNull IncludeExchangeNowPaymentBinding exchangeNowPayment, @NonNull View topBackground) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeBatteryCountTextView = changeBatteryCountTextView;
    this.exchangeIntroduceLayout = exchangeIntroduceLayout;
    this.exchangeNowPayment = exchangeNowPayment;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Included layouts are bound inline: bottomLayout's nested bind runs before
    // change_battery_count_text_view is even checked. An exception from that nested bind therefore
    // preempts any later missing-ID message.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      IncludeBottomCommonBinding binding_bottomLayout = IncludeBottomCommonBinding.bind(bottomLayout);

      id = R.id.change_battery_count_text_view;
      TextView changeBatteryCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeBatteryCountTextView == null) {
        break missingId;
      }

      id = R.id.exchange_introduce_layout;
      View exchangeIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIntroduceLayout == null) {
        break missingId;
      }
      DialogIwillLayoutTipsBinding binding_exchangeIntroduceLayout = DialogIwillLayoutTipsBinding.bind(exchangeIntroduceLayout);

      id = R.id.exchangeNowPayment;
      View exchangeNowPayment = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNowPayment == null) {
        break missingId;
      }
      IncludeExchangeNowPaymentBinding binding_exchangeNowPayment = IncludeExchangeNowPaymentBinding.bind(exchangeNowPayment);

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; other root types throw
      // ClassCastException.
      return new DialogExchangeBinding((ConstraintLayout) rootView, binding_bottomLayout, changeBatteryCountTextView, binding_exchangeIntroduceLayout, binding_exchangeNowPayment, topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
