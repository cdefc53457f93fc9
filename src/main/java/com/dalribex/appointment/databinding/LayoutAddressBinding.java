/*
 * Binds the address section's root, its two images and its status text.
 * ActivityOrderDetailsBinding calls bind with the included view, and this class can also inflate
 * the section on its own. bind throws an error naming the first missing id in its fixed order.
 */
package com.dalribex.appointment.databinding;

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
import com.dalribex.appointment.R;

public final class LayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvOrderStatus;

  private LayoutAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom, @NonNull ImageView ivDivider, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivDivider = ivDivider;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so the root is returned even when attached;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      // Searches only below the root handed in, which keeps this tv_order_status separate from the
      // one in the progress section.
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the included section's root must be one.
      return new LayoutAddressBinding((LinearLayout) rootView, ivBottom, ivDivider, tvOrderStatus);
    }
    // Thrown from here, the error reaches whichever caller invoked bind, including the details
    // screen's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
