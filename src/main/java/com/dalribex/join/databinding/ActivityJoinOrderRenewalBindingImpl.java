package com.dalribex.join.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.join.R;
import com.velnono.base.widget.TopBarLayout;

public class ActivityJoinOrderRenewalBindingImpl extends ActivityJoinOrderRenewalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.details_recycler_view, 2);
    sViewsWithIds.put(R.id.limit_tips_text_view, 3);
    sViewsWithIds.put(R.id.limit_title_text_view, 4);
    sViewsWithIds.put(R.id.m_top_bar_layout, 5);
    sViewsWithIds.put(R.id.prompt_text_view, 6);
    sViewsWithIds.put(R.id.renewal_limit_recycler_view, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ActivityJoinOrderRenewalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityJoinOrderRenewalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (bindings[1] != null) ? LayoutBottomTwoButtonBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TopBarLayout) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (15 == variableId) {
      setProfitName((String) variable);
    } else if (16 == variableId) {
      setProfitValue((String) variable);
    } else if (17 == variableId) {
      setTipsContent((String) variable);
    } else if (18 == variableId) {
      setTipsTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfitName(@Nullable String profitName) {
    this.mProfitName = profitName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setProfitValue(@Nullable String profitValue) {
    this.mProfitValue = profitValue;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setTipsContent(@Nullable String tipsContent) {
    this.mTipsContent = tipsContent;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setTipsTitle(@Nullable String tipsTitle) {
    this.mTipsTitle = tipsTitle;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(limitTitleTextView, mProfitName);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(limitTipsTextView, mProfitValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(promptTextView, mTipsContent);
    }
  }
}
