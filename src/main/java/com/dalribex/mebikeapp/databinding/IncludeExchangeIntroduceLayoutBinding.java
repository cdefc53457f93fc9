package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class IncludeExchangeIntroduceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTipsTitle;

  @NonNull
  public final LinearLayout exchangeTipsLayout;

  private IncludeExchangeIntroduceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView commonTipsTitle, @NonNull LinearLayout exchangeTipsLayout) {
    this.rootView = rootView;
    this.commonTipsTitle = commonTipsTitle;
    this.exchangeTipsLayout = exchangeTipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExchangeIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExchangeIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_exchange_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExchangeIntroduceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTipsTitle;
      TextView commonTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTipsTitle == null) {
        break missingId;
      }

      id = R.id.exchangeTipsLayout;
      LinearLayout exchangeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsLayout == null) {
        break missingId;
      }

      return new IncludeExchangeIntroduceLayoutBinding((LinearLayout) rootView, commonTipsTitle, exchangeTipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
