/*
 * Gives typed references to the fault-report layout, including a nested binding for an included
 * bottom section. Bind resolves the views by id in order. For the include, it first finds the
 * included root and then binds it with IncludeBottomCommonBinding. Any missing view looked up here
 * ends with an exception instead of a holder.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.widget.BikeReportFaultView;
import com.mmuu.travel.client.R;

public final class ActivityReportFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BikeReportFaultView bikeReportFaultView;

  /**
   * Holds a binding for the included layout rather than a plain view, so that section's own views
   * are reached through this field.
   */
  @NonNull
  public final IncludeBottomCommonBinding bottomLayout;

  @NonNull
  public final TextView faultIntroduceCountTextView;

  @NonNull
  public final EditText faultIntroduceEditText;

  @NonNull
  public final RadioGroup switchCarRadioGroup;

  private ActivityReportFaultBinding(@NonNull LinearLayout rootView, @NonNull BikeReportFaultView bikeReportFaultView, @NonNull IncludeBottomCommonBinding bottomLayout, @NonNull TextView faultIntroduceCountTextView, @NonNull EditText faultIntroduceEditText, @NonNull RadioGroup switchCarRadioGroup) {
    this.rootView = rootView;
    this.bikeReportFaultView = bikeReportFaultView;
    this.bottomLayout = bottomLayout;
    this.faultIntroduceCountTextView = faultIntroduceCountTextView;
    this.faultIntroduceEditText = faultIntroduceEditText;
    this.switchCarRadioGroup = switchCarRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, this returns the layout's root for bind. The manual addView needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFaultBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing view. Ids checked inside the included binding do not
    // pass through here.
    missingId: {
      id = R.id.bike_report_fault_view;
      BikeReportFaultView bikeReportFaultView = ViewBindings.findChildViewById(rootView, id);
      if (bikeReportFaultView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Found as a plain View, because only its presence is checked here. Its children are bound
      // on the next line.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so binding the included section happens before
      // fault_introduce_count_text_view is checked.
      IncludeBottomCommonBinding binding_bottomLayout = IncludeBottomCommonBinding.bind(bottomLayout);

      id = R.id.fault_introduce_count_text_view;
      TextView faultIntroduceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (faultIntroduceCountTextView == null) {
        break missingId;
      }

      id = R.id.faultIntroduceEditText;
      EditText faultIntroduceEditText = ViewBindings.findChildViewById(rootView, id);
      if (faultIntroduceEditText == null) {
        break missingId;
      }

      id = R.id.switch_car_radio_group;
      RadioGroup switchCarRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchCarRadioGroup == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, in the bottomLayout slot.
      return new ActivityReportFaultBinding((LinearLayout) rootView, bikeReportFaultView, binding_bottomLayout, faultIntroduceCountTextView, faultIntroduceEditText, switchCarRadioGroup);
    }
    // Only ids looked up directly in this method can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
