/*
 * Holds direct references to the five text views of an inflated layout_rent_scheme_send_bike_info
 * tree, so callers can set the contact, address, time and delivery fee text without looking views
 * up again. Both inflate overloads end in bind, which searches for each view by ID in a fixed
 * order and builds the binding only when every one is found. If a view is absent, bind stops at
 * that view and throws a NullPointerException that names its resource. The root must be a
 * LinearLayout, since bind casts it, and the fields never change after construction.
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

public final class LayoutRentSchemeSendBikeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactPeople;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryMoneyTitle;

  @NonNull
  public final TextView tvSendBikeAddress;

  @NonNull
  public final TextView tvSendBikeTime;

  /**
   * Private, so every instance passes through bind, which has already checked that none of the
   * views is null.
   */
  private LayoutRentSchemeSendBikeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactPeople, @NonNull TextView tvDeliveryMoney, @NonNull TextView tvDeliveryMoneyTitle, @NonNull TextView tvSendBikeAddress, @NonNull TextView tvSendBikeTime) {
    this.rootView = rootView;
    this.tvContactPeople = tvContactPeople;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryMoneyTitle = tvDeliveryMoneyTitle;
    this.tvSendBikeAddress = tvSendBikeAddress;
    this.tvSendBikeTime = tvSendBikeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentSchemeSendBikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentSchemeSendBikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params while the returned view
    // stays the layout's own root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_rent_scheme_send_bike_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentSchemeSendBikeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it on the first view
    // that was not found.
    missingId: {
      id = R.id.tv_contact_people;
      TextView tvContactPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPeople == null) {
        break missingId;
      }

      id = R.id.tv_delivery_money;
      TextView tvDeliveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoney == null) {
        break missingId;
      }

      id = R.id.tv_delivery_money_title;
      TextView tvDeliveryMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_bike_address;
      TextView tvSendBikeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBikeAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_bike_time;
      TextView tvSendBikeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBikeTime == null) {
        break missingId;
      }

      return new LayoutRentSchemeSendBikeInfoBinding((LinearLayout) rootView, tvContactPeople, tvDeliveryMoney, tvDeliveryMoneyTitle, tvSendBikeAddress, tvSendBikeTime);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
