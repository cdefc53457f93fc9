/*
 * Abstract binding for the trip-detail layout. It holds final references to the bike image, the
 * cost-details layout and five text views, which the implementing class passes to the protected
 * constructor. The inflate overloads differ only in parent, attach flag and binding component. The
 * short overloads fill in the default component, and all of them end in inflateInternal with
 * view_trip_detail. bind wraps a view that is already inflated, and the view must come from that
 * same layout for the cast to hold.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.widget.OrderCostDetailsLayout;
import com.mmuu.travel.client.R;

public abstract class ViewTripDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final OrderCostDetailsLayout orderCostDetailsLayout;

  @NonNull
  public final TextView tvBikePlateNo;

  @NonNull
  public final TextView tvDriveExpenseAmount;

  @NonNull
  public final TextView tvDriveTime;

  @NonNull
  public final TextView tvRefundDesc;

  @NonNull
  public final TextView tvRefundTime;

  protected ViewTripDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBike, OrderCostDetailsLayout orderCostDetailsLayout, TextView tvBikePlateNo, TextView tvDriveExpenseAmount, TextView tvDriveTime, TextView tvRefundDesc, TextView tvRefundTime) {
    // _localFieldCount is the number of observable fields the subclass tracks. The trip-detail
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBike = ivBike;
    this.orderCostDetailsLayout = orderCostDetailsLayout;
    this.tvBikePlateNo = tvBikePlateNo;
    this.tvDriveExpenseAmount = tvDriveExpenseAmount;
    this.tvDriveTime = tvDriveTime;
    this.tvRefundDesc = tvRefundDesc;
    this.tvRefundTime = tvRefundTime;
  }

  @NonNull
  public static ViewTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTripDetailBinding>inflateInternal(inflater, R.layout.view_trip_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root's layout_* attributes give no layout params, and
    // the caller must add the view itself.
    return ViewDataBinding.<ViewTripDetailBinding>inflateInternal(inflater, R.layout.view_trip_detail, null, false, component);
  }

  public static ViewTripDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTripDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id. The cast fails if the view was
    // inflated from another layout.
    return (ViewTripDetailBinding) bind(component, view, R.layout.view_trip_detail);
  }
}
