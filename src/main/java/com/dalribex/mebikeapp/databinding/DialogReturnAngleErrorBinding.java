/*
 * Declares an abstract data-binding class for dialog_return_angle_error that extends
 * ViewDataBinding, not ViewBinding. It holds seven view references plus a bindable Integer dialog
 * type. setDialogType is abstract, so a concrete subclass supplies the code that stores the value
 * and reacts to it. Every inflate and bind overload passes the layout ID to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mmuu.travel.client.R;

public abstract class DialogReturnAngleErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackError;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button driveAgainButton;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final Button returnBikeButton;

  @NonNull
  public final TextView tvBikeParkingRule;

  @NonNull
  public final TextView tvReturnBikeFailIntroduce;

  @Bindable
  protected Integer mDialogType;

  /**
   * Protected, so instances come from the static inflate and bind methods, which hand construction
   * to ViewDataBinding. _bindingComponent, _root and _localFieldCount are passed to the superclass
   * unchanged.
   */
  protected DialogReturnAngleErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackError, Button btnClose, Button driveAgainButton, ImageView ivTip, Button returnBikeButton, TextView tvBikeParkingRule, TextView tvReturnBikeFailIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackError = btnBackError;
    this.btnClose = btnClose;
    this.driveAgainButton = driveAgainButton;
    this.ivTip = ivTip;
    this.returnBikeButton = returnBikeButton;
    this.tvBikeParkingRule = tvBikeParkingRule;
    this.tvReturnBikeFailIntroduce = tvReturnBikeFailIntroduce;
  }

  public abstract void setDialogType(@Nullable Integer dialogType);

  @Nullable
  public Integer getDialogType() {
    return mDialogType;
  }

  @NonNull
  public static DialogReturnAngleErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this is the same as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnAngleErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, root and attachToRoot go straight to inflateInternal. When
    // attachToRoot is true, the attachment is done inside that call and not by a separate addView.
    return ViewDataBinding.<DialogReturnAngleErrorBinding>inflateInternal(inflater, R.layout.dialog_return_angle_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReturnAngleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnAngleErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The no-parent overloads pass null and false, so the inflated layout is returned detached.
    return ViewDataBinding.<DialogReturnAngleErrorBinding>inflateInternal(inflater, R.layout.dialog_return_angle_error, null, false, component);
  }

  public static DialogReturnAngleErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReturnAngleErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general binding type, so a cast is needed. This method, like
    // the one-argument bind, has no @NonNull annotation, so callers should not assume a non-null
    // result.
    return (DialogReturnAngleErrorBinding) bind(component, view, R.layout.dialog_return_angle_error);
  }
}
