/*
 * Declares the data-bound view for the activity_bicycle_repair_result layout. It holds a list, a
 * top bar, and a BicycleResultViewModel variable that the layout's expressions read. The inflate
 * and bind overloads without a component use DataBindingUtil's default component. They route into
 * ViewDataBinding's own inflate and bind, whose result is cast to this type. setViewModel is left
 * to the implementing subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.result.BicycleResultViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public abstract class ActivityBicycleRepairResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView auditRecyclerView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @Bindable
  protected BicycleResultViewModel mViewModel;

  protected ActivityBicycleRepairResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView auditRecyclerView, TopBarLayout mTopBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditRecyclerView = auditRecyclerView;
    this.mTopBarLayout = mTopBarLayout;
  }

  /**
   * Implementations must store the view model and schedule a rebind so that the views reflect it.
   */
  public abstract void setViewModel(@Nullable BicycleResultViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null value.
   */
  @Nullable
  public BicycleResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBicycleRepairResultBinding>inflateInternal(inflater, R.layout.activity_bicycle_repair_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBicycleRepairResultBinding>inflateInternal(inflater, R.layout.activity_bicycle_repair_result, null, false, component);
  }

  public static ActivityBicycleRepairResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from activity_bicycle_repair_result. The layout id is
   * passed so the library can pick the matching binding.
   */
  public static ActivityBicycleRepairResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBicycleRepairResultBinding) bind(component, view, R.layout.activity_bicycle_repair_result);
  }
}
