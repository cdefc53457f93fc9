/*
 * Declares the views and bindable variables of layout_bicycle_repair_audit_result_item for data
 * binding, and leaves the binding logic to a concrete subclass that implements the two abstract
 * setters. Callers create an instance through inflate or bind, then set a RepairResultListEntity
 * item and a BicycleResultViewModel. The subclass stores these in mItem and mViewModel, and the
 * getters read them back. Every overload without a component argument falls through to
 * DataBindingUtil's default component. All creation then funnels into ViewDataBinding's
 * inflateInternal or bind, with the result cast to this type.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.data.response.repair.RepairResultListEntity;
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.result.BicycleResultViewModel;
import com.mmuu.travel.client.R;

public abstract class LayoutBicycleRepairAuditResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setItem; getItem returns null until an item has been set.
   */
  @Bindable
  protected RepairResultListEntity mItem;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected BicycleResultViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
   * subclass tracks; the four views arrive already resolved from the mapped layout.
   */
  protected LayoutBicycleRepairAuditResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivState, TextView tvContent, TextView tvDatetime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives the Kotlin Impl in this package the view mapping of ViewDataBinding, whose protected
   * static form Kotlin cannot call from a constructor argument.
   */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  public abstract void setItem(@Nullable RepairResultListEntity item);

  @Nullable
  public RepairResultListEntity getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable BicycleResultViewModel viewModel);

  @Nullable
  public BicycleResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBicycleRepairAuditResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBicycleRepairAuditResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; when attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<LayoutBicycleRepairAuditResultItemBinding>inflateInternal(inflater, R.layout.layout_bicycle_repair_audit_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBicycleRepairAuditResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBicycleRepairAuditResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no root and false, so the view is inflated detached and the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<LayoutBicycleRepairAuditResultItemBinding>inflateInternal(inflater, R.layout.layout_bicycle_repair_audit_result_item, null, false, component);
  }

  public static LayoutBicycleRepairAuditResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBicycleRepairAuditResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected static bind with this layout's id and casts the
    // result to this type.
    return (LayoutBicycleRepairAuditResultItemBinding) bind(component, view, R.layout.layout_bicycle_repair_audit_result_item);
  }
}
