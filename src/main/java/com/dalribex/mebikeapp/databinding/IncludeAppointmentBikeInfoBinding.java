/*
 * Holds typed references to the eleven required child views of the include_appointment_bike_info
 * layout, whose root is a LinearLayout. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every child id in a fixed order and builds the object only when all of them are
 * present, so each public field is non-null for the whole life of the binding. A missing child or
 * a root that is not a LinearLayout makes bind throw, so the failure shows up when the binding is
 * made rather than later when a field is used.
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
 * Instances never change: every field is final and set once by the private constructor, so bind is
 * the only way to get one.
 */
public final class IncludeAppointmentBikeInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentPriceInfo;

  @NonNull
  public final ImageView ivAppointmentBikeImg;

  @NonNull
  public final ImageView ivAppointmentPriceRule;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvAppointmentPriceRule;

  @NonNull
  public final TextView tvBikePriceIntroduce;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartPriceAmount;

  @NonNull
  public final TextView tvStartPriceIntroduce;

  @NonNull
  public final TextView tvStartPriceUnit;

  private IncludeAppointmentBikeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView appointmentPriceInfo, @NonNull ImageView ivAppointmentBikeImg, @NonNull ImageView ivAppointmentPriceRule, @NonNull TextView tvAppointment, @NonNull TextView tvAppointmentPriceRule, @NonNull TextView tvBikePriceIntroduce, @NonNull TextView tvDriveDistance, @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceAmount, @NonNull TextView tvStartPriceIntroduce, @NonNull TextView tvStartPriceUnit) {
    this.rootView = rootView;
    this.appointmentPriceInfo = appointmentPriceInfo;
    this.ivAppointmentBikeImg = ivAppointmentBikeImg;
    this.ivAppointmentPriceRule = ivAppointmentPriceRule;
    this.tvAppointment = tvAppointment;
    this.tvAppointmentPriceRule = tvAppointmentPriceRule;
    this.tvBikePriceIntroduce = tvBikePriceIntroduce;
    this.tvDriveDistance = tvDriveDistance;
    this.tvStartPrice = tvStartPrice;
    this.tvStartPriceAmount = tvStartPriceAmount;
    this.tvStartPriceIntroduce = tvStartPriceIntroduce;
    this.tvStartPriceUnit = tvStartPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentBikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppointmentBikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is always false so that inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.include_appointment_bike_info, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentBikeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out and leaves id holding the id that
    // failed, and control falls through to the error path after the block.
    missingId: {
      id = R.id.appointment_price_info;
      TextView appointmentPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPriceInfo == null) {
        break missingId;
      }

      id = R.id.iv_appointment_bike_img;
      ImageView ivAppointmentBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentBikeImg == null) {
        break missingId;
      }

      id = R.id.iv_appointment_price_rule;
      ImageView ivAppointmentPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentPriceRule == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_appointment_price_rule;
      TextView tvAppointmentPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentPriceRule == null) {
        break missingId;
      }

      id = R.id.tv_bike_price_introduce;
      TextView tvBikePriceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBikePriceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance;
      TextView tvDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistance == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_price_amount;
      TextView tvStartPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_start_price_introduce;
      TextView tvStartPriceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_start_price_unit;
      TextView tvStartPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new IncludeAppointmentBikeInfoBinding((LinearLayout) rootView, appointmentPriceInfo, ivAppointmentBikeImg, ivAppointmentPriceRule, tvAppointment, tvAppointmentPriceRule, tvBikePriceIntroduce, tvDriveDistance, tvStartPrice, tvStartPriceAmount, tvStartPriceIntroduce, tvStartPriceUnit);
    }
    // Turns the failed id into its resource name for the message. For example, if only
    // tv_drive_distance is absent, the first six lookups pass, id still holds
    // R.id.tv_drive_distance, and the message ends with a name of the form
    // package:id/tv_drive_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
