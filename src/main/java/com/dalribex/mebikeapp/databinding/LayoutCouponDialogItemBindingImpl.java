/*
 * Implements the coupon dialog item binding by keeping the root LinearLayout and two TextViews and
 * pushing CouponDataBean values into them. A bit field, mDirtyFlags, records what changed: setData
 * sets the data bit, invalidateAll sets the full-refresh bit, and both request a rebind.
 * executeBindings takes and clears the flags under the lock. It then writes the amount string and
 * the title when any flag was set and data is non-null.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse.DataBean.CouponDataBean;
import com.mmuu.travel.client.R;

public class LayoutCouponDialogItemBindingImpl extends LayoutCouponDialogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public LayoutCouponDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views from root into an array indexed 0 to 2: the root and two
    // TextViews, as the casts below expect. There are no included layouts and no id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutCouponDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing each tag removes the marker that mapping used to find the view; setRootTag then
    // ties root to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills both TextViews.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // setData passes the same id to notifyPropertyChanged; any other id leaves the binding
    // unchanged and returns false.
    if (4 == variableId) {
      setData((CouponDataBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CouponDataBean data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the superclass was given a field count of 0, so
    // there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CouponDataBean data = mData;
    // The mask 0x3 covers both bits. For example, flags are 0x2 after construction and become 0x3
    // after a setData; one pass writes both texts and leaves the flags at 0. With null data, the
    // TextViews keep their previous text.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      TextViewBindingAdapter.setText(mboundView1, data.getAmountStr());
      TextViewBindingAdapter.setText(mboundView2, data.getTitle());
    }
  }
}
