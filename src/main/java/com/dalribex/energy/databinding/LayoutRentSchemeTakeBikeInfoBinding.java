/*
 * Keeps typed references to the four text views of layout_rent_scheme_take_bike_info: the delivery
 * fee, its title, and the take and return times. Inflating goes through bind, which checks the
 * views one by one and creates the binding only once all four exist. A missing view ends the
 * search at once and raises a NullPointerException with that view's resource name. The root is
 * cast to LinearLayout, so the layout's top element must be one.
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

public final class LayoutRentSchemeTakeBikeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryMoneyTitle;

  @NonNull
  public final TextView tvReturnBikeTime;

  @NonNull
  public final TextView tvTakeBikeTime;

  private LayoutRentSchemeTakeBikeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeliveryMoney, @NonNull TextView tvDeliveryMoneyTitle, @NonNull TextView tvReturnBikeTime, @NonNull TextView tvTakeBikeTime) {
    this.rootView = rootView;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryMoneyTitle = tvDeliveryMoneyTitle;
    this.tvReturnBikeTime = tvReturnBikeTime;
    this.tvTakeBikeTime = tvTakeBikeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentSchemeTakeBikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentSchemeTakeBikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rent_scheme_take_bike_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentSchemeTakeBikeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the break skips the constructor, so id still names the view
    // that was not found, e.g. tv_return_bike_time if only that one is absent.
    missingId: {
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

      id = R.id.tv_return_bike_time;
      TextView tvReturnBikeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBikeTime == null) {
        break missingId;
      }

      id = R.id.tv_take_bike_time;
      TextView tvTakeBikeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBikeTime == null) {
        break missingId;
      }

      return new LayoutRentSchemeTakeBikeInfoBinding((LinearLayout) rootView, tvDeliveryMoney, tvDeliveryMoneyTitle, tvReturnBikeTime, tvTakeBikeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
