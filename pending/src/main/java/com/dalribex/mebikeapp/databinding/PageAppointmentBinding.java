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

  @NonNull
  public final View appointmentSearch;

  @NonNull
  public final ImageView ivAppointmentBikeImg;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final IncludeAppointmentBikeInfoBinding layoutAppointmentBikeInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAppointmentPriceRule;

  @NonNull
  public final TextView tvBikePriceIntroduce;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartPriceAmount;

  @NonNull
  public final TextView tvStartPriceIntroduce;

  @NonNull
  public final TextView tvStartPriceUnit;

  private PageAppointmentBinding(@NonNull LinearLayout rootView, @NonNull View appointmentSearch, @NonNull ImageView ivAppointmentBikeImg, @NonNull ImageView ivBike, @NonNull IncludeAppointmentBikeInfoBinding layoutAppointmentBikeInfo, @NonNull TextView tvAmount, @NonNull TextView tvAppointmentPriceRule, @NonNull TextView tvBikePriceIntroduce, @NonNull TextView tvDriveDistance, @NonNull TextView tvOrderTime, @NonNull TextView tvPlateNo, @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceAmount, @NonNull TextView tvStartPriceIntroduce, @NonNull TextView tvStartPriceUnit) {
    this.rootView = rootView;
    this.appointmentSearch = appointmentSearch;
    this.ivAppointmentBikeImg = ivAppointmentBikeImg;
    this.ivBike = ivBike;
    this.layoutAppointmentBikeInfo = layoutAppointmentBikeInfo;
    this.tvAmount = tvAmount;
    this.tvAppointmentPriceRule = tvAppointmentPriceRule;
    this.tvBikePriceIntroduce = tvBikePriceIntroduce;
    this.tvDriveDistance = tvDriveDistance;
    this.tvOrderTime = tvOrderTime;
    this.tvPlateNo = tvPlateNo;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAppointmentBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.layout_appointment_bike_info;
      View layoutAppointmentBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentBikeInfo == null) {
        break missingId;
      }
      IncludeAppointmentBikeInfoBinding binding_layoutAppointmentBikeInfo = IncludeAppointmentBikeInfoBinding.bind(layoutAppointmentBikeInfo);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      return new PageAppointmentBinding((LinearLayout) rootView, appointmentSearch, ivAppointmentBikeImg, ivBike, binding_layoutAppointmentBikeInfo, tvAmount, tvAppointmentPriceRule, tvBikePriceIntroduce, tvDriveDistance, tvOrderTime, tvPlateNo, tvStartPrice, tvStartPriceAmount, tvStartPriceIntroduce, tvStartPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
