/*
 * Binds the include_appointment_unpaid layout, a LinearLayout root with three required TextViews.
 * Both inflate overloads route the inflated root into bind, which finds each child by id in order
 * and either returns a binding with all three set or throws, naming the first id it could not
 * find.
 */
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

public final class IncludeAppointmentUnpaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPlateNo;

  private IncludeAppointmentUnpaidBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvOrderTime, @NonNull TextView tvPlateNo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvOrderTime = tvOrderTime;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentUnpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppointmentUnpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked,
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_appointment_unpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentUnpaidBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out here with id still holding that child's id.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout causes
      // ClassCastException.
      return new IncludeAppointmentUnpaidBinding((LinearLayout) rootView, tvAmount, tvOrderTime, tvPlateNo);
    }
    // For example, if tv_order_time is absent, tv_amount is found first, id holds
    // R.id.tv_order_time, and the message ends with package:id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
