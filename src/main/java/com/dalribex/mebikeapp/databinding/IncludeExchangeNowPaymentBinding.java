/*
 * Binds the include_exchange_now_payment layout, a LinearLayout root with two nested
 * LinearLayouts, two ImageViews and a TextView, all required. The inflate overloads inflate the
 * layout and delegate to bind, which resolves each id in order. bind returns a complete binding or
 * throws NullPointerException naming the first id not found, so every field is non-null once
 * built.
 */
package com.dalribex.mebikeapp.databinding;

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
import com.mmuu.travel.client.R;

public final class IncludeExchangeNowPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id inside the root, not the root itself; the root is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final ImageView aliSelectImageView;

  @NonNull
  public final TextView paymentTitleTextView;

  @NonNull
  public final LinearLayout wechatPayLayout;

  @NonNull
  public final ImageView wechatSelectImageView;

  private IncludeExchangeNowPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliPayLayout, @NonNull ImageView aliSelectImageView, @NonNull TextView paymentTitleTextView, @NonNull LinearLayout wechatPayLayout, @NonNull ImageView wechatSelectImageView) {
    this.rootView = rootView;
    this.aliPayLayout = aliPayLayout;
    this.aliSelectImageView = aliSelectImageView;
    this.paymentTitleTextView = paymentTitleTextView;
    this.wechatPayLayout = wechatPayLayout;
    this.wechatSelectImageView = wechatSelectImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind needs; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_exchange_now_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failed id.
    missingId: {
      id = R.id.aliPayLayout;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.aliSelectImageView;
      ImageView aliSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aliSelectImageView == null) {
        break missingId;
      }

      id = R.id.payment_title_text_view;
      TextView paymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.wechatPayLayout;
      LinearLayout wechatPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLayout == null) {
        break missingId;
      }

      id = R.id.wechatSelectImageView;
      ImageView wechatSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelectImageView == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new IncludeExchangeNowPaymentBinding((LinearLayout) rootView, aliPayLayout, aliSelectImageView, paymentTitleTextView, wechatPayLayout, wechatSelectImageView);
    }
    // For example, if wechatPayLayout is missing, the three lookups before it pass and the message
    // names package:id/wechatPayLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
