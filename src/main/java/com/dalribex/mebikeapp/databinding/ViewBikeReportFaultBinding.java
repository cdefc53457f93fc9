/*
 * Declares the data-binding contract for the bike fault-report view: six part views, the failure
 * location RecyclerView, and two bindable ObservableInt variables for the car type and the
 * selected index. The part views arrive through the protected constructor from a subclass, and the
 * variable setters are abstract. Static factories inflate the layout or attach to an existing view
 * through ViewDataBinding. When no component is given, they use DataBindingUtil's default
 * component.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mmuu.travel.client.R;

public abstract class ViewBikeReportFaultBinding extends ViewDataBinding {
  /**
   * Public final references to views in the inflated layout, assigned once in the constructor and
   * typed as plain View.
   */
  @NonNull
  public final View bikeBasked;

  @NonNull
  public final View bikeFrame;

  @NonNull
  public final View bikeFrontWheel;

  @NonNull
  public final View bikeOther;

  @NonNull
  public final View bikeRearWheel;

  @NonNull
  public final View bikeSeat;

  @NonNull
  public final RecyclerView failureLocationRecyclerView;

  /**
   * Held as ObservableInt, a mutable observable holder, so its value can change without calling
   * setCarType again.
   */
  @Bindable
  protected ObservableInt mCarType;

  @Bindable
  protected ObservableInt mSelectIndex;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable fields the subclass may
   * register.
   */
  protected ViewBikeReportFaultBinding(Object _bindingComponent, View _root, int _localFieldCount, View bikeBasked, View bikeFrame, View bikeFrontWheel, View bikeOther, View bikeRearWheel, View bikeSeat, RecyclerView failureLocationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeBasked = bikeBasked;
    this.bikeFrame = bikeFrame;
    this.bikeFrontWheel = bikeFrontWheel;
    this.bikeOther = bikeOther;
    this.bikeRearWheel = bikeRearWheel;
    this.bikeSeat = bikeSeat;
    this.failureLocationRecyclerView = failureLocationRecyclerView;
  }

  public abstract void setCarType(@Nullable ObservableInt carType);

  @Nullable
  public ObservableInt getCarType() {
    return mCarType;
  }

  public abstract void setSelectIndex(@Nullable ObservableInt selectIndex);

  @Nullable
  public ObservableInt getSelectIndex() {
    return mSelectIndex;
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form that fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBikeReportFaultBinding>inflateInternal(inflater, R.layout.view_bike_report_fault, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBikeReportFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBikeReportFaultBinding>inflateInternal(inflater, R.layout.view_bike_report_fault, null, false, component);
  }

  public static ViewBikeReportFaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewBikeReportFaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view tree under the view_bike_report_fault layout id, cast to
    // this type.
    return (ViewBikeReportFaultBinding) bind(component, view, R.layout.view_bike_report_fault);
  }
}
