/*
 * Binds the layout_renew_manager_item layout to typed references for one Button and three
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves each
 * required child by ID and either returns a filled instance or throws, so no public field is ever
 * null.
 */
package com.dalribex.energy.databinding;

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
import com.dalribex.energy.R;

public final class LayoutRenewManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseRenew;

  @NonNull
  public final TextView tvBatteryNumber;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStartTime;

  private LayoutRenewManagerItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCloseRenew, @NonNull TextView tvBatteryNumber, @NonNull TextView tvOrderNo, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnCloseRenew = btnCloseRenew;
    this.tvBatteryNumber = tvBatteryNumber;
    this.tvOrderNo = tvOrderNo;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenewManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenewManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets the inflater take layout
    // parameters from it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_renew_manager_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenewManagerItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first child not found; with
    // tv_order_no and tv_start_time both absent, the error reports tv_order_no.
    int id;
    missingId: {
      id = R.id.btn_close_renew;
      Button btnCloseRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRenew == null) {
        break missingId;
      }

      id = R.id.tv_battery_number;
      TextView tvBatteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new LayoutRenewManagerItemBinding((LinearLayout) rootView, btnCloseRenew, tvBatteryNumber, tvOrderNo, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
