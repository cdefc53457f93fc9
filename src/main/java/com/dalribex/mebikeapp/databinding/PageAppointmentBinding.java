/*
 * Binds the appointment page: a LinearLayout root holding a search view, a bike image, seven price
 * and distance TextViews, and four included layouts for bike info, success, free success and
 * unpaid states. Inflation ends in bind, which looks up each child by id in declaration order and
 * wraps each included layout in its own binding. It constructs the object only when all thirteen
 * lookups succeed. The first absent id stops the chain and is reported by resource name in a
 * NullPointerException.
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

public final class PageAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View; this class exposes no narrower type for it.
   */
  @NonNull
  public final View appointmentSearch;

  @NonNull
  public final ImageView ivAppointmentBikeImg;

  /**
   * Nested bindings for the four included layouts. Each wraps the included root found under its
   * id, and the included layout's child views are reached through these objects.
   */
  @NonNull
  public final IncludeAppointmentBikeInfoBinding layoutAppointmentBikeInfo;

  @NonNull
  public final IncludeAppointmentSuccessBinding layoutAppointmentSuccess;

  @NonNull
  public final IncludeAppointmentSuccessFreeBinding layoutAppointmentSuccessFree;

  @NonNull
  public final IncludeAppointmentUnpaidBinding layoutAppointmentUnpaid;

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

  private PageAppointmentBinding(@NonNull LinearLayout rootView, @NonNull View appointmentSearch, @NonNull ImageView ivAppointmentBikeImg, @NonNull IncludeAppointmentBikeInfoBinding layoutAppointmentBikeInfo, @NonNull IncludeAppointmentSuccessBinding layoutAppointmentSuccess, @NonNull IncludeAppointmentSuccessFreeBinding layoutAppointmentSuccessFree, @NonNull IncludeAppointmentUnpaidBinding layoutAppointmentUnpaid, @NonNull TextView tvAppointmentPriceRule, @NonNull TextView tvBikePriceIntroduce, @NonNull TextView tvDriveDistance, @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceAmount, @NonNull TextView tvStartPriceIntroduce, @NonNull TextView tvStartPriceUnit) {
    this.rootView = rootView;
    this.appointmentSearch = appointmentSearch;
    this.ivAppointmentBikeImg = ivAppointmentBikeImg;
    this.layoutAppointmentBikeInfo = layoutAppointmentBikeInfo;
    this.layoutAppointmentSuccess = layoutAppointmentSuccess;
    this.layoutAppointmentSuccessFree = layoutAppointmentSuccessFree;
    this.layoutAppointmentUnpaid = layoutAppointmentUnpaid;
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
  public static PageAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the page root, which bind needs, while still
    // using parent for layout params. Attaching happens below.
    View root = inflater.inflate(R.layout.page_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required child fails here rather
    // than later when a field is read.
    return bind(root);
  }

  @NonNull
  public static PageAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips to the throw after it, with id holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.appointment_search;
      View appointmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSearch == null) {
        break missingId;
      }

      id = R.id.iv_appointment_bike_img;
      ImageView ivAppointmentBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentBikeImg == null) {
        break missingId;
      }

      id = R.id.layout_appointment_bike_info;
      View layoutAppointmentBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentBikeInfo == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null; anything it
      // throws propagates from this call.
      IncludeAppointmentBikeInfoBinding binding_layoutAppointmentBikeInfo = IncludeAppointmentBikeInfoBinding.bind(layoutAppointmentBikeInfo);

      id = R.id.layout_appointment_success;
      View layoutAppointmentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentSuccess == null) {
        break missingId;
      }
      IncludeAppointmentSuccessBinding binding_layoutAppointmentSuccess = IncludeAppointmentSuccessBinding.bind(layoutAppointmentSuccess);

      id = R.id.layout_appointment_success_free;
      View layoutAppointmentSuccessFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentSuccessFree == null) {
        break missingId;
      }
      // Each included binding is created as soon as its view is found. A later missing id can
      // therefore abort after earlier nested bindings were already built, and those are then
      // discarded.
      IncludeAppointmentSuccessFreeBinding binding_layoutAppointmentSuccessFree = IncludeAppointmentSuccessFreeBinding.bind(layoutAppointmentSuccessFree);

      id = R.id.layout_appointment_unpaid;
      View layoutAppointmentUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentUnpaid == null) {
        break missingId;
      }
      IncludeAppointmentUnpaidBinding binding_layoutAppointmentUnpaid = IncludeAppointmentUnpaidBinding.bind(layoutAppointmentUnpaid);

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

      // Argument order must match the private constructor's parameter order. Several arguments
      // share the TextView type, so a swap would still compile but wire the wrong views.
      return new PageAppointmentBinding((LinearLayout) rootView, appointmentSearch, ivAppointmentBikeImg, binding_layoutAppointmentBikeInfo, binding_layoutAppointmentSuccess, binding_layoutAppointmentSuccessFree, binding_layoutAppointmentUnpaid, tvAppointmentPriceRule, tvBikePriceIntroduce, tvDriveDistance, tvStartPrice, tvStartPriceAmount, tvStartPriceIntroduce, tvStartPriceUnit);
    }
    // For example, if every view through tv_start_price_introduce is found but tv_start_price_unit
    // is absent, id still holds tv_start_price_unit and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
