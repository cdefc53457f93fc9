package com.dalribex.join.databinding;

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
import com.dalribex.join.R;
import com.velnono.base.widget.TopBarLayout;

public abstract class ActivityJoinOrderRenewalBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomTwoButtonBinding bottomLayout;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final TextView limitTipsTextView;

  @NonNull
  public final TextView limitTitleTextView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final RecyclerView renewalLimitRecyclerView;

  @Bindable
  protected String mProfitName;

  @Bindable
  protected String mProfitValue;

  @Bindable
  protected String mTipsContent;

  @Bindable
  protected String mTipsTitle;

  protected ActivityJoinOrderRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBottomTwoButtonBinding bottomLayout, RecyclerView detailsRecyclerView, TextView limitTipsTextView, TextView limitTitleTextView, TopBarLayout mTopBarLayout, TextView promptTextView, RecyclerView renewalLimitRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.detailsRecyclerView = detailsRecyclerView;
    this.limitTipsTextView = limitTipsTextView;
    this.limitTitleTextView = limitTitleTextView;
    this.mTopBarLayout = mTopBarLayout;
    this.promptTextView = promptTextView;
    this.renewalLimitRecyclerView = renewalLimitRecyclerView;
  }

  public abstract void setProfitName(@Nullable String profitName);

  @Nullable
  public String getProfitName() {
    return mProfitName;
  }

  public abstract void setProfitValue(@Nullable String profitValue);

  @Nullable
  public String getProfitValue() {
    return mProfitValue;
  }

  public abstract void setTipsContent(@Nullable String tipsContent);

  @Nullable
  public String getTipsContent() {
    return mTipsContent;
  }

  public abstract void setTipsTitle(@Nullable String tipsTitle);

  @Nullable
  public String getTipsTitle() {
    return mTipsTitle;
  }

  @NonNull
  public static ActivityJoinOrderRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinOrderRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinOrderRenewalBinding>inflateInternal(inflater, R.layout.activity_join_order_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinOrderRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinOrderRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinOrderRenewalBinding>inflateInternal(inflater, R.layout.activity_join_order_renewal, null, false, component);
  }

  public static ActivityJoinOrderRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityJoinOrderRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinOrderRenewalBinding) bind(component, view, R.layout.activity_join_order_renewal);
  }
}
