/*
 * Abstract data-binding base for the return-cash dialog layout: it exposes the cancel button,
 * confirm button and content text as public final fields and holds a bindable dialogType value.
 * The generated implementation fills these fields in through the protected constructor and
 * supplies setDialogType. Callers get an instance either by inflating R.layout.dialog_return_cash
 * through inflateInternal, or by binding an already inflated view. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mmuu.travel.client.R;

public abstract class DialogReturnCashBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvContent;

  /**
   * The value is written only through the subclass's setDialogType, which also schedules a rebind.
   * getDialogType returns whatever was last stored, and that is null until something sets it.
   */
  @Bindable
  protected Integer mDialogType;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The
   * implementation passes 0, because dialogType is a plain Integer rather than an observable.
   */
  protected DialogReturnCashBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tvContent = tvContent;
  }

  public abstract void setDialogType(@Nullable Integer dialogType);

  @Nullable
  public Integer getDialogType() {
    return mDialogType;
  }

  @NonNull
  public static DialogReturnCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload fills in the app-wide default binding component and otherwise behaves like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the generated binding for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogReturnCashBinding>inflateInternal(inflater, R.layout.dialog_return_cash, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReturnCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<DialogReturnCashBinding>inflateInternal(inflater, R.layout.dialog_return_cash, null, false, component);
  }

  public static DialogReturnCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReturnCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against R.layout.dialog_return_cash, and the result is cast to this
    // abstract type.
    return (DialogReturnCashBinding) bind(component, view, R.layout.dialog_return_cash);
  }
}
