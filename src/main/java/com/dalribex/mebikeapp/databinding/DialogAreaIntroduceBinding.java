/*
 * Declares the data-binding contract for the area-introduction dialog: the checkbox and
 * confirm-text fields, a bindable view-model slot, and static factories. Every inflate variant
 * delegates to ViewDataBinding.inflateInternal with the dialog_area_introduce layout, and bind
 * casts the result of ViewDataBinding.bind. The concrete object returned is therefore whatever the
 * data-binding library creates for that layout, and that class implements setViewModel.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceViewModel;
import com.mmuu.travel.client.R;

public abstract class DialogAreaIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox areaIntroduceCheckBox;

  @NonNull
  public final TextView areaIntroduceConfirmTextView;

  /**
   * Set by the subclass's setViewModel, which also marks it dirty and schedules a rebind;
   * assigning the field directly would skip both steps.
   */
  @Bindable
  protected AreaIntroduceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the subclass
   * passes 2 for its two LiveData values.
   */
  protected DialogAreaIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox areaIntroduceCheckBox, TextView areaIntroduceConfirmTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaIntroduceCheckBox = areaIntroduceCheckBox;
    this.areaIntroduceConfirmTextView = areaIntroduceConfirmTextView;
  }

  public abstract void setViewModel(@Nullable AreaIntroduceViewModel viewModel);

  @Nullable
  public AreaIntroduceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAreaIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component, so
    // all variants share one creation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAreaIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAreaIntroduceBinding>inflateInternal(inflater, R.layout.dialog_area_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAreaIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAreaIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAreaIntroduceBinding>inflateInternal(inflater, R.layout.dialog_area_introduce, null, false, component);
  }

  public static DialogAreaIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAreaIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the data-binding library maps this layout id to a subclass of this type, so
    // a view from another layout can fail here with ClassCastException.
    return (DialogAreaIntroduceBinding) bind(component, view, R.layout.dialog_area_introduce);
  }
}
