/*
 * Declares the data-binding contract for the activity_gdt_splash layout: two bound views plus a
 * bindable SplashViewModel slot. Every inflate and bind overload goes through ViewDataBinding with
 * this layout's ID. The framework supplies the generated subclass that implements setViewModel and
 * the actual binding logic.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.feature.appstart.splash.SplashViewModel;
import com.mmuu.travel.client.R;

public abstract class ActivityGdtSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView shutdownButton;

  @NonNull
  public final ImageView splashImageView;

  /**
   * The view model the expressions read from; it is null until setViewModel is called, and the
   * subclass reads it when binding and on clicks.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  protected ActivityGdtSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shutdownButton, ImageView splashImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shutdownButton = shutdownButton;
    this.splashImageView = splashImageView;
  }

  /**
   * Implemented by the generated subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGdtSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGdtSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, handles attachment to root, and returns the binding
    // created for it.
    return ViewDataBinding.<ActivityGdtSplashBinding>inflateInternal(inflater, R.layout.activity_gdt_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGdtSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGdtSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no root and no attachment, so the caller must add the view to a container
    // itself.
    return ViewDataBinding.<ActivityGdtSplashBinding>inflateInternal(inflater, R.layout.activity_gdt_splash, null, false, component);
  }

  public static ActivityGdtSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGdtSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates or finds the binding for the view and layout ID; the cast assumes the
    // view came from activity_gdt_splash.
    return (ActivityGdtSplashBinding) bind(component, view, R.layout.activity_gdt_splash);
  }
}
