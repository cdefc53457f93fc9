package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class IncludeExchangeNowPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final LinearLayout wechatPayLayout;

  private IncludeExchangeNowPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliPayLayout, @NonNull LinearLayout wechatPayLayout) {
    this.rootView = rootView;
    this.aliPayLayout = aliPayLayout;
    this.wechatPayLayout = wechatPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_exchange_now_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExchangeNowPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aliPayLayout;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.wechatPayLayout;
      LinearLayout wechatPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLayout == null) {
        break missingId;
      }

      return new IncludeExchangeNowPaymentBinding((LinearLayout) rootView, aliPayLayout, wechatPayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
