/*
 * Declares the data-binding type for activity_lock_exception: it holds the top bar view and a
 * LockExceptionViewModel slot. setViewModel is left to a subclass, which pushes the model's values
 * into the views. All the static inflate and bind overloads pass through ViewDataBinding with this
 * layout id and, unless one is given, DataBindingUtil's default component. The library picks the
 * concrete binding for the layout, and the result is cast to this type.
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
import com.dalribex.mebikeapp.feature.mirebex.exception.LockExceptionViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public abstract class ActivityLockExceptionBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayout mTopBarLayout;

  /**
   * Protected so the subclass can read it in its listeners and binding pass; getViewModel returns
   * it, and it stays null until a model is set.
   */
  @Bindable
  protected LockExceptionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the top
   * bar arrives already resolved.
   */
  protected ActivityLockExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayout mTopBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBarLayout = mTopBarLayout;
  }

  public abstract void setViewModel(@Nullable LockExceptionViewModel viewModel);

  @Nullable
  public LockExceptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLockExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot goes to the library's inflate, so with true the new tree is added to root
    // during inflation.
    return ViewDataBinding.<ActivityLockExceptionBinding>inflateInternal(inflater, R.layout.activity_lock_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockExceptionBinding>inflateInternal(inflater, R.layout.activity_lock_exception, null, false, component);
  }

  public static ActivityLockExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLockExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_lock_exception, since bind looks up the
    // binding for this layout id.
    return (ActivityLockExceptionBinding) bind(component, view, R.layout.activity_lock_exception);
  }
}
