/*
 * Gives the driving-statistics screen typed access to its top bar and six text views: last update
 * time, today's average and top speed, today's mileage and drive time, and total mileage. Both
 * inflate methods build the layout and pass its root to bind. bind must find all seven views or it
 * throws, so a returned binding never has a missing field.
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
import com.velnono.base.widget.TopBarLayout;

public final class ActivityCarOwnerMyDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvTodayAverageSpeed;

  @NonNull
  public final TextView tvTodayDriveMileage;

  @NonNull
  public final TextView tvTodayDriveTime;

  @NonNull
  public final TextView tvTodayMaxSpeed;

  @NonNull
  public final TextView tvTotalMileage;

  private ActivityCarOwnerMyDriveBinding(@NonNull LinearLayout rootView, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvLastUpdateTime, @NonNull TextView tvTodayAverageSpeed, @NonNull TextView tvTodayDriveMileage, @NonNull TextView tvTodayDriveTime, @NonNull TextView tvTodayMaxSpeed, @NonNull TextView tvTotalMileage) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvTodayAverageSpeed = tvTodayAverageSpeed;
    this.tvTodayDriveMileage = tvTodayDriveMileage;
    this.tvTodayDriveTime = tvTodayDriveTime;
    this.tvTodayMaxSpeed = tvTodayMaxSpeed;
    this.tvTotalMileage = tvTotalMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarOwnerMyDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root gets no parent layout params and stays
    // unattached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarOwnerMyDriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_owner_my_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarOwnerMyDriveBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only below the root, taking the first match in child
    // order, and yields null when nothing matches; a null here jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      // The assignment casts the found view to TextView, so a view with this id of another type
      // fails with ClassCastException rather than with the missing-view message.
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_today_average_speed;
      TextView tvTodayAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_today_drive_mileage;
      TextView tvTodayDriveMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDriveMileage == null) {
        break missingId;
      }

      id = R.id.tv_today_drive_time;
      TextView tvTodayDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDriveTime == null) {
        break missingId;
      }

      id = R.id.tv_today_max_speed;
      TextView tvTodayMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      return new ActivityCarOwnerMyDriveBinding((LinearLayout) rootView, topBarLayout, tvLastUpdateTime, tvTodayAverageSpeed, tvTodayDriveMileage, tvTodayDriveTime, tvTodayMaxSpeed, tvTotalMileage);
    }
    // Reached only when a lookup returned null: getResourceName turns the saved id into its
    // package:id/name form; for example, if only tv_today_max_speed is absent, the first five
    // lookups succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
