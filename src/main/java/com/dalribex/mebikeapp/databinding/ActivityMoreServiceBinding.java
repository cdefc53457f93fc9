/*
 * Declares a data-bound screen layout with a top bar, two lists and six tappable text rows, plus
 * static factories that inflate or attach that layout and return a binding. The constructor only
 * stores view references handed in by a subclass, and the subclass decides how a new view model
 * turns into view updates through setViewModel. Each factory without a component argument forwards
 * to its sibling with the default binding component, so the overloads that take a component are
 * the single place where inflation happens.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public abstract class ActivityMoreServiceBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvCommonQuestion;

  @NonNull
  public final RecyclerView rvGuessYouAreAsk;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvLocalHotLine;

  @NonNull
  public final TextView tvOrderAppeal;

  @NonNull
  public final TextView tvReportFault;

  @NonNull
  public final TextView tvUseBikeIntroduce;

  @NonNull
  public final TextView tvWantTease;

  /**
   * Holds the current view model, read by getViewModel and by the subclass when it binds views; it
   * is null until one is set.
   */
  @Bindable
  protected MoreServiceViewModel mViewModel;

  protected ActivityMoreServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayout layoutTopBar, RecyclerView rvCommonQuestion, RecyclerView rvGuessYouAreAsk,
      TextView tvCustomerService, TextView tvLocalHotLine, TextView tvOrderAppeal, TextView tvReportFault,
      TextView tvUseBikeIntroduce, TextView tvWantTease) {
    // The third argument tells the base class how many observable local fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBar = layoutTopBar;
    this.rvCommonQuestion = rvCommonQuestion;
    this.rvGuessYouAreAsk = rvGuessYouAreAsk;
    this.tvCustomerService = tvCustomerService;
    this.tvLocalHotLine = tvLocalHotLine;
    this.tvOrderAppeal = tvOrderAppeal;
    this.tvReportFault = tvReportFault;
    this.tvUseBikeIntroduce = tvUseBikeIntroduce;
    this.tvWantTease = tvWantTease;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable MoreServiceViewModel viewModel);

  @Nullable
  public MoreServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; with attachToRoot false the root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<ActivityMoreServiceBinding>inflateInternal(inflater, R.layout.activity_more_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no layout parameters from
    // one.
    return ViewDataBinding.<ActivityMoreServiceBinding>inflateInternal(inflater, R.layout.activity_more_service, null, false, component);
  }

  public static ActivityMoreServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on the view having come from this
    // same layout resource.
    return (ActivityMoreServiceBinding) bind(component, view, R.layout.activity_more_service);
  }
}
