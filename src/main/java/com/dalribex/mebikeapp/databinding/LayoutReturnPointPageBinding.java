/*
 * Declares the data-binding contract for the return-point page layout: two bindable strings, the
 * point address and the distance, whose setters are abstract and supplied by a subclass. Static
 * factories either inflate the layout or attach to an existing view. Each overload without a
 * component argument delegates to its counterpart with DataBindingUtil's default component. The
 * component-taking forms hand the layout id to ViewDataBinding, which creates the concrete
 * binding.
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
import com.mmuu.travel.client.R;

public abstract class LayoutReturnPointPageBinding extends ViewDataBinding {
  @Bindable
  protected String mPointAddress;

  @Bindable
  protected String mDistance;

  protected LayoutReturnPointPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and schedules a rebind; the getter below only reads the
   * stored field.
   */
  public abstract void setPointAddress(@Nullable String pointAddress);

  @Nullable
  public String getPointAddress() {
    return mPointAddress;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  @NonNull
  public static LayoutReturnPointPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReturnPointPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReturnPointPageBinding>inflateInternal(inflater, R.layout.layout_return_point_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReturnPointPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReturnPointPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutReturnPointPageBinding>inflateInternal(inflater, R.layout.layout_return_point_page, null, false, component);
  }

  public static LayoutReturnPointPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReturnPointPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view tree under the layout_return_point_page layout id, cast to
    // this type.
    return (LayoutReturnPointPageBinding) bind(component, view, R.layout.layout_return_point_page);
  }
}
