/*
 * Binds the order details screen: its buttons, text fields, the top bar, and two included sections
 * whose own bindings are nested as fields. bind walks the ids in a fixed order. For each included
 * section it hands the found view to that section's bind before going on, so the finished object
 * holds fully bound children. A missing view at either level stops binding with a
 * NullPointerException naming the id, and no partly bound object is ever returned.
 */
package com.dalribex.appointment.databinding;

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
import com.dalribex.appointment.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppointmentRule;

  @NonNull
  public final Button btnCancelAppointment;

  @NonNull
  public final Button btnFindBike;

  @NonNull
  public final Button btnOrderAppeal;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnService;

  /**
   * A nested binding rather than a view: its own fields are reached through layoutAddress, and its
   * root is the included LinearLayout.
   */
  @NonNull
  public final LayoutAddressBinding layoutAddress;

  @NonNull
  public final TextView layoutBikeInfo;

  /**
   * Nested like layoutAddress. Its tv_order_status is looked up only under this section's root, so
   * it does not clash with the one in the address section.
   */
  @NonNull
  public final LayoutCurrentProgressBinding layoutCurrentProgress;

  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final TextView tvAppointmentServiceCost;

  @NonNull
  public final TextView tvAppointmentStatus;

  @NonNull
  public final TextView tvBikePlateNo;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvPrePayNo;

  @NonNull
  public final TextView tvTakeCarArea;

  @NonNull
  public final TextView tvUseCarTime;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppointmentRule, @NonNull Button btnCancelAppointment, @NonNull Button btnFindBike, @NonNull Button btnOrderAppeal, @NonNull Button btnScan, @NonNull Button btnService, @NonNull LayoutAddressBinding layoutAddress, @NonNull TextView layoutBikeInfo, @NonNull LayoutCurrentProgressBinding layoutCurrentProgress, @NonNull TopBarLayout layoutTopBar, @NonNull TextView tvAppointmentServiceCost, @NonNull TextView tvAppointmentStatus, @NonNull TextView tvBikePlateNo, @NonNull TextView tvCountDown, @NonNull TextView tvDriveDistance, @NonNull TextView tvPrePayNo, @NonNull TextView tvTakeCarArea, @NonNull TextView tvUseCarTime) {
    this.rootView = rootView;
    this.btnAppointmentRule = btnAppointmentRule;
    this.btnCancelAppointment = btnCancelAppointment;
    this.btnFindBike = btnFindBike;
    this.btnOrderAppeal = btnOrderAppeal;
    this.btnScan = btnScan;
    this.btnService = btnService;
    this.layoutAddress = layoutAddress;
    this.layoutBikeInfo = layoutBikeInfo;
    this.layoutCurrentProgress = layoutCurrentProgress;
    this.layoutTopBar = layoutTopBar;
    this.tvAppointmentServiceCost = tvAppointmentServiceCost;
    this.tvAppointmentStatus = tvAppointmentStatus;
    this.tvBikePlateNo = tvBikePlateNo;
    this.tvCountDown = tvCountDown;
    this.tvDriveDistance = tvDriveDistance;
    this.tvPrePayNo = tvPrePayNo;
    this.tvTakeCarArea = tvTakeCarArea;
    this.tvUseCarTime = tvUseCarTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root itself, so bind always gets the layout root. A parent,
    // if given, only supplies layout params unless attachToParent is true, and then it must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leads to an error naming exactly
    // that view. The order matters only for which missing id is reported first.
    missingId: {
      id = R.id.btn_appointment_rule;
      Button btnAppointmentRule = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentRule == null) {
        break missingId;
      }

      id = R.id.btn_cancel_appointment;
      Button btnCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAppointment == null) {
        break missingId;
      }

      id = R.id.btn_find_bike;
      Button btnFindBike = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBike == null) {
        break missingId;
      }

      id = R.id.btn_order_appeal;
      Button btnOrderAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderAppeal == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_service;
      Button btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.layout_address;
      // Looked up as a plain View because the include's root is handed on to LayoutAddressBinding
      // rather than stored.
      View layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }
      // Binds inside the included view. If one of its children is missing, that bind throws with
      // the child's id, and this method never reaches its own error.
      LayoutAddressBinding binding_layoutAddress = LayoutAddressBinding.bind(layoutAddress);

      id = R.id.layout_bike_info;
      // Stored as the TextView it is declared as; a view of another type with this id would fail
      // the cast.
      TextView layoutBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikeInfo == null) {
        break missingId;
      }

      id = R.id.layout_current_progress;
      View layoutCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentProgress == null) {
        break missingId;
      }
      // Same as the address section: a missing child inside it is reported by
      // LayoutCurrentProgressBinding.bind, not here.
      LayoutCurrentProgressBinding binding_layoutCurrentProgress = LayoutCurrentProgressBinding.bind(layoutCurrentProgress);

      // Each binding searches only its own view tree, so the same layout_topBar id used by other
      // screens does not interfere.
      id = R.id.layout_topBar;
      TopBarLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.tv_appointment_service_cost;
      TextView tvAppointmentServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentServiceCost == null) {
        break missingId;
      }

      id = R.id.tv_appointment_status;
      TextView tvAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_bike_plate_no;
      TextView tvBikePlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBikePlateNo == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance;
      TextView tvDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistance == null) {
        break missingId;
      }

      id = R.id.tv_pre_pay_no;
      TextView tvPrePayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePayNo == null) {
        break missingId;
      }

      id = R.id.tv_take_car_area;
      TextView tvTakeCarArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCarArea == null) {
        break missingId;
      }

      id = R.id.tv_use_car_time;
      TextView tvUseCarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCarTime == null) {
        break missingId;
      }

      // The root cast needs the activity layout's root to be a LinearLayout. The nested bindings
      // are passed in, not the raw included views.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, btnAppointmentRule, btnCancelAppointment, btnFindBike, btnOrderAppeal, btnScan, btnService, binding_layoutAddress, layoutBikeInfo, binding_layoutCurrentProgress, layoutTopBar, tvAppointmentServiceCost, tvAppointmentStatus, tvBikePlateNo, tvCountDown, tvDriveDistance, tvPrePayNo, tvTakeCarArea, tvUseCarTime);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
