/*
 * Declares the data-binding base for item_guess_you_are_ask, exposing an arrow ImageView and a
 * name TextView as final fields and holding a bindable MoreServiceItem and
 * MoreServiceItemJumpDetailsInterface. The subclass locates the two views and hands them to the
 * constructor, supplies both setters, and can reach the library's view mapping through the public
 * mapBindings; inflate and bind route to ViewDataBinding, with the default component when none is
 * passed.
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
import com.dalribex.mebikeapp.data.entity.MoreServiceItem;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceItemJumpDetailsInterface;
import com.mmuu.travel.client.R;

public abstract class ItemGuessYouAreAskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MoreServiceItem mItem;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected MoreServiceItemJumpDetailsInterface mViewModel;

  /**
   * Both views arrive already located, so ivArrow and tvName are set before any binding pass.
   */
  protected ItemGuessYouAreAskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  /**
   * Gives the Kotlin Impl in this package the view mapping of ViewDataBinding, whose protected
   * static form Kotlin cannot call from a constructor argument.
   */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Passes the arguments through unchanged; numBindings sets the returned array's length.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  public abstract void setItem(@Nullable MoreServiceItem item);

  @Nullable
  public MoreServiceItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable MoreServiceItemJumpDetailsInterface viewModel);

  @Nullable
  public MoreServiceItemJumpDetailsInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGuessYouAreAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot goes through to inflateInternal, so attaching happens at inflation time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuessYouAreAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuessYouAreAskBinding>inflateInternal(inflater, R.layout.item_guess_you_are_ask, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuessYouAreAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuessYouAreAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<ItemGuessYouAreAskBinding>inflateInternal(inflater, R.layout.item_guess_you_are_ask, null, false, component);
  }

  public static ItemGuessYouAreAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGuessYouAreAskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast relies on the library creating this class for
    // item_guess_you_are_ask.
    return (ItemGuessYouAreAskBinding) bind(component, view, R.layout.item_guess_you_are_ask);
  }
}
