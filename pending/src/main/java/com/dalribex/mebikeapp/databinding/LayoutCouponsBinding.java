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

public final class LayoutCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView outTimeIv;

  @NonNull
  public final TextView toUseTv;

  private LayoutCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView outTimeIv, @NonNull TextView toUseTv) {
    this.rootView = rootView;
    this.outTimeIv = outTimeIv;
    this.toUseTv = toUseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.outTimeIv;
      ImageView outTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (outTimeIv == null) {
        break missingId;
      }

      id = R.id.toUseTv;
      TextView toUseTv = ViewBindings.findChildViewById(rootView, id);
      if (toUseTv == null) {
        break missingId;
      }

      return new LayoutCouponsBinding((LinearLayout) rootView, outTimeIv, toUseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
