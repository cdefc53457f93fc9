/*
 * Binds the appointment main screen's layout to typed fields, so callers reach its views without
 * lookups. inflate builds the view tree and hands it to bind. bind finds each required child by
 * id, stops at the first one missing and throws an error naming it. Otherwise it wraps all the
 * views in a holder with final fields, and getRoot returns the LinearLayout at the top of the
 * layout.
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
import com.velnono.base.widget.TopBarLayout;

public final class ActivityAreaAppointmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final LinearLayout llDriveDistance;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llTakeCarArea;

  @NonNull
  public final LinearLayout llUseCarDate;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvOrderList;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTakeCarArea;

  @NonNull
  public final TextView tvTakeCarAreaTitle;

  @NonNull
  public final TextView tvUseCarDate;

  /**
   * Private, so the only way to get an instance is bind, which ensures every field is non-null.
   */
  private ActivityAreaAppointmentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull TopBarLayout layoutTopBar, @NonNull LinearLayout llDriveDistance, @NonNull LinearLayout llError, @NonNull LinearLayout llTakeCarArea, @NonNull LinearLayout llUseCarDate, @NonNull TextView tvDriveDistance, @NonNull TextView tvOrderList, @NonNull TextView tvRefresh, @NonNull TextView tvTakeCarArea, @NonNull TextView tvTakeCarAreaTitle, @NonNull TextView tvUseCarDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTopBar = layoutTopBar;
    this.llDriveDistance = llDriveDistance;
    this.llError = llError;
    this.llTakeCarArea = llTakeCarArea;
    this.llUseCarDate = llUseCarDate;
    this.tvDriveDistance = tvDriveDistance;
    this.tvOrderList = tvOrderList;
    this.tvRefresh = tvRefresh;
    this.tvTakeCarArea = tvTakeCarArea;
    this.tvTakeCarAreaTitle = tvTakeCarAreaTitle;
    this.tvUseCarDate = tvUseCarDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaAppointmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaAppointmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so the returned root is always
    // the layout root rather than the parent. A parent, when given, still supplies layout params.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_area_appointment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaAppointmentMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error.
    // Ids are checked in this fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup. A view found with this id but of
      // another type fails the cast to TextView.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_topBar;
      TopBarLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.ll_drive_distance;
      LinearLayout llDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDriveDistance == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_take_car_area;
      LinearLayout llTakeCarArea = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCarArea == null) {
        break missingId;
      }

      id = R.id.ll_use_car_date;
      LinearLayout llUseCarDate = ViewBindings.findChildViewById(rootView, id);
      if (llUseCarDate == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance;
      TextView tvDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_take_car_area;
      TextView tvTakeCarArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCarArea == null) {
        break missingId;
      }

      id = R.id.tv_take_car_area_title;
      TextView tvTakeCarAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCarAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_car_date;
      TextView tvUseCarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCarDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAreaAppointmentMainBinding((LinearLayout) rootView, btnConfirm, layoutTopBar, llDriveDistance, llError, llTakeCarArea, llUseCarDate, tvDriveDistance, tvOrderList, tvRefresh, tvTakeCarArea, tvTakeCarAreaTitle, tvUseCarDate);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
