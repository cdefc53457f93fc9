package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ViewBikeReportFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bikeBasked;

  @NonNull
  public final View bikeFrame;

  @NonNull
  public final View bikeFrontWheel;

  @NonNull
  public final View bikeOther;

  @NonNull
  public final View bikeRearWheel;

  @NonNull
  public final View bikeSeat;

  @NonNull
  public final RecyclerView failureLocationRecyclerView;

  private ViewBikeReportFaultBinding(@NonNull LinearLayout rootView, @NonNull View bikeBasked, @NonNull View bikeFrame, @NonNull View bikeFrontWheel, @NonNull View bikeOther, @NonNull View bikeRearWheel, @NonNull View bikeSeat, @NonNull RecyclerView failureLocationRecyclerView) {
    this.rootView = rootView;
    this.bikeBasked = bikeBasked;
    this.bikeFrame = bikeFrame;
    this.bikeFrontWheel = bikeFrontWheel;
    this.bikeOther = bikeOther;
    this.bikeRearWheel = bikeRearWheel;
    this.bikeSeat = bikeSeat;
    this.failureLocationRecyclerView = failureLocationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bike_report_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBikeReportFaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bike_basked;
      View bikeBasked = ViewBindings.findChildViewById(rootView, id);
      if (bikeBasked == null) {
        break missingId;
      }

      id = R.id.bike_frame;
      View bikeFrame = ViewBindings.findChildViewById(rootView, id);
      if (bikeFrame == null) {
        break missingId;
      }

      id = R.id.bike_front_wheel;
      View bikeFrontWheel = ViewBindings.findChildViewById(rootView, id);
      if (bikeFrontWheel == null) {
        break missingId;
      }

      id = R.id.bike_other;
      View bikeOther = ViewBindings.findChildViewById(rootView, id);
      if (bikeOther == null) {
        break missingId;
      }

      id = R.id.bike_rear_wheel;
      View bikeRearWheel = ViewBindings.findChildViewById(rootView, id);
      if (bikeRearWheel == null) {
        break missingId;
      }

      id = R.id.bike_seat;
      View bikeSeat = ViewBindings.findChildViewById(rootView, id);
      if (bikeSeat == null) {
        break missingId;
      }

      id = R.id.failure_location_recycler_view;
      RecyclerView failureLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (failureLocationRecyclerView == null) {
        break missingId;
      }

      return new ViewBikeReportFaultBinding((LinearLayout) rootView, bikeBasked, bikeFrame, bikeFrontWheel, bikeOther, bikeRearWheel, bikeSeat, failureLocationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
