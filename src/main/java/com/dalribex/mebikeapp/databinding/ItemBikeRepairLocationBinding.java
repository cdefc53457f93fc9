/*
 * Declares the data-binding base for item_bike_repair_location, holding one bindable QuestionsBean
 * whose setter the concrete subclass supplies. Every inflate and bind overload routes to
 * ViewDataBinding, which builds the concrete class for this layout id; overloads without a
 * component fill in DataBindingUtil's default component.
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
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse.DataBean.QuestionsBean;
import com.mmuu.travel.client.R;

public abstract class ItemBikeRepairLocationBinding extends ViewDataBinding {
  @Bindable
  protected QuestionsBean mData;

  protected ItemBikeRepairLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable QuestionsBean data);

  @Nullable
  public QuestionsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the plain view bindings, attachToRoot is passed through, so attaching to root happens
    // during inflation when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBikeRepairLocationBinding>inflateInternal(inflater, R.layout.item_bike_repair_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ItemBikeRepairLocationBinding>inflateInternal(inflater, R.layout.item_bike_repair_location, null, false, component);
  }

  public static ItemBikeRepairLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBikeRepairLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id; the cast relies on the library creating
    // this class for that layout.
    return (ItemBikeRepairLocationBinding) bind(component, view, R.layout.item_bike_repair_location);
  }
}
