/*
 * Binds the include_appointment_success layout: a LinearLayout root and fifteen required children,
 * among them image views, a nested LinearLayout, a plain View and many TextViews. bind is the only
 * way to build an instance, and both inflate overloads end there. It checks the children in
 * declaration order and returns a fully filled instance or throws. Every field is final and points
 * into the hierarchy passed to bind, so a binding stays tied to that one root.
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

/**
 * All view fields are public and final, so callers change the views themselves but can never swap
 * which view a field points to.
 */
public final class IncludeAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppointmentPriceRule;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LinearLayout llAvailableCarClassNum;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast; the lookup in
   * bind accepts any view class that has this id.
   */
  @NonNull
  public final View lottieAvailableCloseLiving;

  @NonNull
  public final TextView tvAppointmentCancelIntroduce;

  @NonNull
  public final TextView tvAppointmentPrivilegeText;

  @NonNull
  public final TextView tvAvailableCarNumTip;

  @NonNull
  public final TextView tvBellFindBike;

  @NonNull
  public final TextView tvCancelAppointment;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFreeCountDown;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvPriceIntroduce;

  private IncludeAppointmentSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppointmentPriceRule, @NonNull ImageView ivBattery, @NonNull LinearLayout llAvailableCarClassNum, @NonNull View lottieAvailableCloseLiving, @NonNull TextView tvAppointmentCancelIntroduce, @NonNull TextView tvAppointmentPrivilegeText, @NonNull TextView tvAvailableCarNumTip, @NonNull TextView tvBellFindBike, @NonNull TextView tvCancelAppointment, @NonNull TextView tvCost, @NonNull TextView tvDriveDistance, @NonNull TextView tvDuration, @NonNull TextView tvFreeCountDown, @NonNull TextView tvPlateNo, @NonNull TextView tvPriceIntroduce) {
    this.rootView = rootView;
    this.ivAppointmentPriceRule = ivAppointmentPriceRule;
    this.ivBattery = ivBattery;
    this.llAvailableCarClassNum = llAvailableCarClassNum;
    this.lottieAvailableCloseLiving = lottieAvailableCloseLiving;
    this.tvAppointmentCancelIntroduce = tvAppointmentCancelIntroduce;
    this.tvAppointmentPrivilegeText = tvAppointmentPrivilegeText;
    this.tvAvailableCarNumTip = tvAvailableCarNumTip;
    this.tvBellFindBike = tvBellFindBike;
    this.tvCancelAppointment = tvCancelAppointment;
    this.tvCost = tvCost;
    this.tvDriveDistance = tvDriveDistance;
    this.tvDuration = tvDuration;
    this.tvFreeCountDown = tvFreeCountDown;
    this.tvPlateNo = tvPlateNo;
    this.tvPriceIntroduce = tvPriceIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated LinearLayout itself rather
    // than parent, which bind needs as its root; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_appointment_success, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing id, skipping
    // the constructor.
    missingId: {
      // Lookup order only matters for error reporting: when several ids are missing, the exception
      // names the first one in this sequence.
      id = R.id.iv_appointment_price_rule;
      ImageView ivAppointmentPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentPriceRule == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ll_available_car_class_num;
      LinearLayout llAvailableCarClassNum = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableCarClassNum == null) {
        break missingId;
      }

      id = R.id.lottie_available_close_living;
      // The generic findChildViewById returns View here, so whatever widget carries this id is
      // accepted.
      View lottieAvailableCloseLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieAvailableCloseLiving == null) {
        break missingId;
      }

      id = R.id.tv_appointment_cancel_introduce;
      TextView tvAppointmentCancelIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentCancelIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_appointment_privilege_text;
      TextView tvAppointmentPrivilegeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentPrivilegeText == null) {
        break missingId;
      }

      id = R.id.tv_available_car_num_tip;
      TextView tvAvailableCarNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCarNumTip == null) {
        break missingId;
      }

      id = R.id.tv_bell_find_bike;
      TextView tvBellFindBike = ViewBindings.findChildViewById(rootView, id);
      if (tvBellFindBike == null) {
        break missingId;
      }

      id = R.id.tv_cancel_appointment;
      TextView tvCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAppointment == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance;
      TextView tvDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_free_count_down;
      TextView tvFreeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_price_introduce;
      TextView tvPriceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIntroduce == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new IncludeAppointmentSuccessBinding((LinearLayout) rootView, ivAppointmentPriceRule, ivBattery, llAvailableCarClassNum, lottieAvailableCloseLiving, tvAppointmentCancelIntroduce, tvAppointmentPrivilegeText, tvAvailableCarNumTip, tvBellFindBike, tvCancelAppointment, tvCost, tvDriveDistance, tvDuration, tvFreeCountDown, tvPlateNo, tvPriceIntroduce);
    }
    // For example, if only tv_cost is missing, the nine lookups before it succeed, id holds
    // R.id.tv_cost, and the message names package:id/tv_cost. The local String may share the
    // label's name because labels and variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
