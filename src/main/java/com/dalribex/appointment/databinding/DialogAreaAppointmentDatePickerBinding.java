/*
 * Binds the date picker dialog's layout and exposes its two wheel pickers as fields. bind fails
 * with the id of whichever picker is missing, and it checks the hour picker first.
 */
package com.dalribex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.appointment.R;
import com.velnono.common.widget.wheelpicker.WheelPicker;

public final class DialogAreaAppointmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Private: bind is the only way in, so both pickers are always set.
   */
  private DialogAreaAppointmentDatePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaAppointmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaAppointmentDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adds the root to the parent by hand after inflating it unattached, so a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_area_appointment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaAppointmentDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hour_picker;
      // Both pickers are found only below rootView; rootView itself is never matched, so the
      // dialog root cannot carry these ids.
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // The dialog layout root must be a LinearLayout for this cast to succeed.
      return new DialogAreaAppointmentDatePickerBinding((LinearLayout) rootView, hourPicker, minutePicker);
    }
    // Names the picker id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
