/*
 * Binds the include_appointment_success_free layout, a LinearLayout root with one ImageView and
 * four TextViews, all required. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child in a fixed order and builds the binding only if every lookup
 * succeeds, so callers get either a complete set of non-null views or an exception.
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

public final class IncludeAppointmentSuccessFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final TextView tvCancelAppointment;

  @NonNull
  public final TextView tvCountDownTimeText;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvWhistleFindBike;

  private IncludeAppointmentSuccessFreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBike, @NonNull TextView tvCancelAppointment, @NonNull TextView tvCountDownTimeText, @NonNull TextView tvPlateNo, @NonNull TextView tvWhistleFindBike) {
    this.rootView = rootView;
    this.ivBike = ivBike;
    this.tvCancelAppointment = tvCancelAppointment;
    this.tvCountDownTimeText = tvCountDownTimeText;
    this.tvPlateNo = tvPlateNo;
    this.tvWhistleFindBike = tvWhistleFindBike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentSuccessFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent LayoutParams; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppointmentSuccessFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the layout root, not parent;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_appointment_success_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentSuccessFreeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, leaving id set to the first missing
    // child.
    missingId: {
      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.tv_cancel_appointment;
      TextView tvCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAppointment == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time_text;
      TextView tvCountDownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimeText == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_whistle_find_bike;
      TextView tvWhistleFindBike = ViewBindings.findChildViewById(rootView, id);
      if (tvWhistleFindBike == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or ClassCastException is thrown.
      return new IncludeAppointmentSuccessFreeBinding((LinearLayout) rootView, ivBike, tvCancelAppointment, tvCountDownTimeText, tvPlateNo, tvWhistleFindBike);
    }
    // For example, with only tv_plate_no missing, the three lookups before it pass and the message
    // names package:id/tv_plate_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
