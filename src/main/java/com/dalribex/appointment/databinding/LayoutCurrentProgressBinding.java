/*
 * Binds the current progress section's three text views. ActivityOrderDetailsBinding binds it from
 * its included view, while inflate builds it on its own. bind checks the ids in order and throws
 * an error naming the first that is absent.
 */
package com.dalribex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.appointment.R;

public final class LayoutCurrentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusIntroduce;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Private: every instance comes from bind with all three views found.
   */
  private LayoutCurrentProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusIntroduce, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusIntroduce = tvOrderStatusIntroduce;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to the parent by hand, so bind gets the section root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_current_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_order_status;
      // Looked up only below this section's root, so the same id in the address section is never
      // picked up here.
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_introduce;
      TextView tvOrderStatusIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The section's root must be a LinearLayout for this cast, whether it was inflated here or
      // passed in by an including screen.
      return new LayoutCurrentProgressBinding((LinearLayout) rootView, tvOrderStatus, tvOrderStatusIntroduce, tvOrderTime);
    }
    // id holds the failed lookup. When bind is called from the including screen, the exception
    // propagates to that screen's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
