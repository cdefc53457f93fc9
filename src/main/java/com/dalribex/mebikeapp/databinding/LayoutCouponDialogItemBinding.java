/*
 * Data-binding base type for layout_coupon_dialog_item, carrying a single CouponDataBean variable
 * and no view fields. The concrete implementation stores the bean in mData through setData and
 * writes its values into the layout's views, while getData only reads mData back. The inflate and
 * bind overloads without a component use DataBindingUtil's default component. Each one funnels
 * into ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse.DataBean.CouponDataBean;
import com.mmuu.travel.client.R;

public abstract class LayoutCouponDialogItemBinding extends ViewDataBinding {
  /**
   * Null until setData is called on the implementation; getData returns whatever was last set,
   * including null.
   */
  @Bindable
  protected CouponDataBean mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the implementation watches.
   */
  protected LayoutCouponDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CouponDataBean data);

  @Nullable
  public CouponDataBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutCouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponDialogItemBinding>inflateInternal(inflater, R.layout.layout_coupon_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<LayoutCouponDialogItemBinding>inflateInternal(inflater, R.layout.layout_coupon_dialog_item, null, false, component);
  }

  public static LayoutCouponDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCouponDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected static bind with this layout's id and casts the
    // returned binding to this base type.
    return (LayoutCouponDialogItemBinding) bind(component, view, R.layout.layout_coupon_dialog_item);
  }
}
