/*
 * Declares the data-binding contract for a bottom button item: a bindable icon held as a boxed
 * Integer and a bindable title string. The setters are abstract, for a subclass to implement, and
 * static factories inflate the layout or attach to an existing view. Overloads without a component
 * use DataBindingUtil's default component. The component-taking forms pass the layout id to
 * ViewDataBinding, which creates the concrete binding.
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

public abstract class MainBottomButtonItemBinding extends ViewDataBinding {
  /**
   * Boxed so that null can stand for no icon; the implementation updates the image only for a
   * non-null, non-zero value.
   */
  @Bindable
  protected Integer mIcon;

  @Bindable
  protected String mTitle;

  protected MainBottomButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MainBottomButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBottomButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBottomButtonItemBinding>inflateInternal(inflater, R.layout.main_bottom_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainBottomButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBottomButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainBottomButtonItemBinding>inflateInternal(inflater, R.layout.main_bottom_button_item, null, false, component);
  }

  public static MainBottomButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainBottomButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view tree under the main_bottom_button_item layout id, cast to
    // this type.
    return (MainBottomButtonItemBinding) bind(component, view, R.layout.main_bottom_button_item);
  }
}
