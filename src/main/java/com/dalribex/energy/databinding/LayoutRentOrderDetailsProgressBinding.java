/*
 * Binds the layout_rent_order_details_progress layout, a LinearLayout root, to its one required
 * TextView, tvOrderStatusIntroduce. inflate builds the tree and calls bind; bind returns an
 * instance only when that child exists under the root.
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

public final class LayoutRentOrderDetailsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatusIntroduce;

  private LayoutRentOrderDetailsProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderStatusIntroduce) {
    this.rootView = rootView;
    this.tvOrderStatusIntroduce = tvOrderStatusIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentOrderDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no layout parameters from a container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentOrderDetailsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rent_order_details_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentOrderDetailsProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_order_status_introduce;
      TextView tvOrderStatusIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusIntroduce == null) {
        break missingId;
      }

      return new LayoutRentOrderDetailsProgressBinding((LinearLayout) rootView, tvOrderStatusIntroduce);
    }
    // id still holds tv_order_status_introduce here, the only ID this bind can report, resolved to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
